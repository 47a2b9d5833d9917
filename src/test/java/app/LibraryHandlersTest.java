/*
 * Checks the handler classes inside a Robolectric activity. Each test builds a handler directly
 * around real views or small fakes and calls its callback by hand, so no real layout pass or input
 * method is needed. The mode argument several handlers take is varied to reach each branch, and
 * the expected values show which behaviour each mode selects. Plain fields such as anchorView and
 * shownMenus are set directly to build the state a handler reads.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipDescription;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.text.InputType;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import actions.ActionArgs;
import actions.ActionReceiver;

import androidx.activity.B_2;
import androidx.appcompat.widget.SearchView;

import app.compat.Api26Impl;
import app.compat.BackCallbackCompat;
import app.compat.CompatBase;
import app.compat.TouchExplorationListener;
import app.listeners.InputContentReceiver;
import app.listeners.LayoutListener;
import app.listeners.WindowInsetsPadder;
import app.ui.DropDownLayoutListener;

import content.ClipDescriptionCompat;

import input.ContentProvider;

import java.util.ArrayList;
import java.util.List;

import menu.MenuItemHolder;
import menu.NestedMenuPopup;
import menu.SimpleMenuPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import textfield.TextInputDelegate;

import widget.AutoCompleteSpinner;
import widget.DropDownPopup;

/** The library handlers merged into the app's classes. */
@RunWith(RobolectricTestRunner.class)
public class LibraryHandlersTest {
    /**
     * setupActivity takes the activity through create, start and resume, so views added to its
     * content frame are attached to a window.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Adds the view to the content frame at 100 by 100 px so it is attached; callers that need
     * real bounds call layout on it themselves.
     */
    private View attached(View view) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, 100, 100);
        return view;
    }

    /**
     * Modal is set before show, and the menu test relies on it: once the anchor is hidden, a
     * non-modal popup is dismissed and a modal one stays showing.
     */
    private DropDownPopup shownPopup(View anchor, boolean modal) {
        DropDownPopup popup = new DropDownPopup(activity);
        popup.setAnchorView(anchor);
        popup.setModal(modal);
        popup.show();
        return popup;
    }

    @Test
    public void committedContentReachesTheView() {
        Uri content = Uri.parse("content://images/1");
        Uri link = Uri.parse("https://example.com/1");
        // The content URI, description and link URI that the view's payload is expected to carry
        // back unchanged.
        InputContentInfo info = new InputContentInfo(content, new ClipDescription("gif", new String[] {"image/gif"}), link);
        List<ContentInfo> seen = new ArrayList<>();
        View taker = new View(activity);
        // Returning null from an OnReceiveContentListener means everything was consumed, so the
        // receiver reports true.
        taker.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            seen.add(payload);
            return null;
        });
        // Flag 1 is the input method's read-permission grant; with it set, the InputContentInfo
        // travels in the payload extras under the key checked below.
        assertTrue(new InputContentReceiver(taker).onCommitContent(new ClipDescriptionCompat(new ContentProvider(info)), 1, null));
        assertEquals(content, seen.get(0).getClip().getItemAt(0).getUri());
        assertEquals(link, seen.get(0).getLinkUri());
        assertSame(info, seen.get(0).getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));

        View refuser = new View(activity);
        refuser.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            seen.add(payload);
            return payload;
        });
        // This listener hands the payload back, meaning it refused it, so the receiver returns
        // false; with flag 0 the payload has no extras at all.
        assertFalse(new InputContentReceiver(refuser).onCommitContent(new ClipDescriptionCompat(new ContentProvider(info)), 0, null));
        assertNull(seen.get(1).getExtras());

        // A provider with no info is refused before any listener runs, so the list still holds
        // only the two earlier payloads.
        assertFalse(new InputContentReceiver(taker).onCommitContent(new ClipDescriptionCompat(new ContentProvider(null)), 1, null));
        assertEquals(2, seen.size());
    }

    @Test
    public void menuPopupsFollowTheirAnchors() {
        // Mode 1 wraps a NestedMenuPopup holding the popup and mode 2 a SimpleMenuPopup. Both are
        // tried with a non-modal and a modal popup, four cases in all.
        for (int mode = 1; mode <= 2; mode++) {
            for (boolean modal : new boolean[] {false, true}) {
                View anchor = attached(new View(activity));
                DropDownPopup popup = shownPopup(anchor, modal);
                Object target;
                if (mode == 1) {
                    NestedMenuPopup nested = new NestedMenuPopup();
                    nested.shownMenus.add(new MenuItemHolder(popup));
                    nested.anchorView = anchor;
                    target = nested;
                } else {
                    SimpleMenuPopup simple = new SimpleMenuPopup(popup);
                    simple.anchorView = anchor;
                    target = simple;
                }
                // A layout pass with the anchor still visible leaves the popup showing.
                new LayoutListener(target, mode).onGlobalLayout();
                assertTrue(popup.isShowing());
                anchor.setVisibility(View.GONE);
                // After the anchor goes GONE the same pass dismisses only a non-modal popup, so
                // isShowing ends up equal to modal.
                new LayoutListener(target, mode).onGlobalLayout();
                assertEquals(modal, popup.isShowing());
            }
        }
    }

    @Test
    public void spinnerAndDropDownPopupsShowOnceOrCloseWithTheirAnchor() {
        AutoCompleteSpinner spinner = (AutoCompleteSpinner) attached(new AutoCompleteSpinner(activity));
        // Mode 3 is registered as a real global-layout listener, so dispatchOnGlobalLayout drives
        // it.
        spinner.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(spinner, 3));
        spinner.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(spinner.popup.isShowing());
        // After a dismiss, a later layout pass does not reopen the popup: it is shown only on the
        // first pass.
        spinner.popup.dismiss();
        spinner.getViewTreeObserver().dispatchOnGlobalLayout();
        assertFalse(spinner.popup.isShowing());

        View anchor = attached(new View(activity));
        // Gives the anchor bounds so the first mode 4 pass keeps the popup open; taking the anchor
        // out of its parent makes the next pass dismiss it.
        anchor.layout(0, 0, 100, 100);
        DropDownPopup popup = shownPopup(anchor, false);
        new LayoutListener(popup, 4).onGlobalLayout();
        assertTrue(popup.isShowing());
        ((ViewGroup) anchor.getParent()).removeView(anchor);
        new LayoutListener(popup, 4).onGlobalLayout();
        assertFalse(popup.isShowing());
    }

    @Test
    public void searchDropDownIsPlacedBesideTheEditFrame() {
        SearchView search = new SearchView(activity);
        search.H = new View(activity);
        search.B = new FrameLayout(activity);
        search.B.setPadding(20, 0, 0, 0);
        search.z = new AutoCompleteTextView(activity);
        ShapeDrawable background = new ShapeDrawable();
        background.setPadding(10, 0, 10, 0);
        search.z.setDropDownBackgroundDrawable(background);
        DropDownLayoutListener listener = new DropDownLayoutListener(search, 1);

        // At an anchor width of 1 the offset is left at its default 0.
        search.H.layout(0, 0, 1, 10);
        listener.onLayoutChange(search.H, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(0, search.z.getDropDownHorizontalOffset());
        // At width 500 the expected offset 10 is B's left padding 20 less the background's left
        // padding 10. The expected width 500 is 500 + 10 + 10 - 20.
        search.H.layout(0, 0, 500, 10);
        listener.onLayoutChange(search.H, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(10, search.z.getDropDownHorizontalOffset());
        assertEquals(500, search.z.getDropDownWidth());
        // Setting W moves the offset from 10 to -30 and the width from 500 to 540, a shift of 40
        // px each way.
        search.W = true;
        listener.onLayoutChange(search.H, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(-30, search.z.getDropDownHorizontalOffset());
        assertEquals(540, search.z.getDropDownWidth());
        // In right-to-left layout the expected offset is the negated background left padding, -10,
        // and B's padding no longer counts.
        search.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        attached(search);
        listener.onLayoutChange(search.H, 0, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(-10, search.z.getDropDownHorizontalOffset());
    }

    @Test
    public void touchExplorationHidesTheEndIconOfAFieldThatIsNotEditable() {
        TextInputDelegate delegate = new TextInputDelegate();
        delegate.autoCompleteTextView = new AutoCompleteTextView(activity);
        delegate.endIconView = new View(activity);
        // TouchExplorationListener reaches the delegate through an InputContentReceiver built
        // around it.
        TouchExplorationListener listener = new TouchExplorationListener(new InputContentReceiver(delegate));
        // While the field still takes input, turning exploration on leaves the end icon at
        // IMPORTANT_FOR_ACCESSIBILITY_AUTO.
        listener.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, delegate.endIconView.getImportantForAccessibility());
        delegate.autoCompleteTextView.setInputType(InputType.TYPE_NULL);
        // With TYPE_NULL input the field is not editable, and exploration on gives 2,
        // IMPORTANT_FOR_ACCESSIBILITY_NO.
        listener.onTouchExplorationStateChanged(true);
        assertEquals(2, delegate.endIconView.getImportantForAccessibility());
        // Exploration off gives 1, IMPORTANT_FOR_ACCESSIBILITY_YES, so the icon is reachable
        // again.
        listener.onTouchExplorationStateChanged(false);
        assertEquals(1, delegate.endIconView.getImportantForAccessibility());
    }

    @Test
    public void actionsBackCallbackAndCompatImplementation() {
        List<String> calls = new ArrayList<>();
        ActionReceiver receiver = new ActionReceiver() {
            public void receive(ActionArgs args) { calls.add("receive"); }
            public void accept(ActionArgs args) { calls.add("accept"); }
            public void process(ActionArgs args) { calls.add("process"); }
            public void reset() { calls.add("reset"); }
            public void finish() { calls.add("finish"); }
        };
        // Modes 0 to 5 are applied in order to one recording receiver. Modes 0 and 1 both call
        // finish, then modes 2 to 5 call receive, accept, process and reset, one call each.
        for (int mode = 0; mode <= 5; mode++) {
            new WindowInsetsPadder(mode).apply(receiver, null);
        }
        assertEquals(List.of("finish", "finish", "receive", "accept", "process", "reset"), calls);

        // The lambda is never run here; the check is only that registration passes this very
        // object to the dispatcher.
        B_2 callback = new B_2(() -> calls.add("back"));
        List<Object> registered = new ArrayList<>();
        BackCallbackCompat.registerCallback(new OnBackInvokedDispatcher() {
            public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback c) {
                registered.add(priority);
                registered.add(c);
            }
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback c) {
            }
        }, callback);
        // The callback goes in at PRIORITY_OVERLAY, and the registered object equals the B_2
        // itself, so B_2 serves as the platform callback.
        assertEquals(List.of(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback), registered);

        // The constructor argument picks the implementation: 0 yields an Api26Impl, while 3 leaves
        // impl as a plain Object.
        assertTrue(new CompatBase(0).impl instanceof Api26Impl);
        assertEquals(Object.class, new CompatBase(3).impl.getClass());
    }
}
