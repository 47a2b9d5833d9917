/*
 * One global-layout callback whose mode picks both the target's class and the reaction. Mode 0
 * records the activity's root size and, after a rotation change or during evaluation, reconfigures
 * the player unless the video panel is showing. Modes 1 and 2 re-show non-modal menu popups,
 * dismissing them when the anchor is missing or hidden. Mode 3 shows a spinner's popup and then
 * unregisters itself. Any other mode re-shows a dropdown while its anchor is attached and partly
 * visible, and otherwise dismisses it.
 */
package app.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import com.gmail.aureo.francesca.justavideoplayer.MainActivity;

import menu.SimpleMenuPopup;
import menu.MenuItemHolder;
import menu.NestedMenuPopup;

import widget.ViewTreeObserverCompat;
import widget.PopupPositionHelper;
import widget.DropDownPopup;
import widget.AutoCompleteSpinner;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final Object target;

    public LayoutListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // Canvas size is stored before the rotation check, so
                // configureOrientationChangedMediaPlayer and PinchZoomListener can read the new
                // dimensions.
                mainActivity.canvasWidth = mainActivity.layoutRoot.getWidth();
                mainActivity.canvasHeight = mainActivity.layoutRoot.getHeight();
                if ((mainActivity.screenState == MainActivity.SCREEN_ROTATION_CHANGED || mainActivity.screenState == MainActivity.SCREEN_ROTATION_EVALUATING)
                        && mainActivity.uiState != MainActivity.VIDEO_PANEL) {
                    mainActivity.configureOrientationChangedMediaPlayer();
                    return;
                }
                return;
            case 1:
                NestedMenuPopup nestedMenuPopup = (NestedMenuPopup) this.target;
                // Only the first shown menu's modal flag is checked, and then every window in
                // shownMenus is re-shown together.
                if (nestedMenuPopup.isShowing() && nestedMenuPopup.shownMenus.size() > 0 && !nestedMenuPopup.shownMenus.get(0).window.modal) {
                    View view = nestedMenuPopup.anchorView;
                    if (view == null || !view.isShown()) {
                        nestedMenuPopup.dismiss();
                        return;
                    }
                    for (MenuItemHolder menuItemHolder : nestedMenuPopup.shownMenus) {
                        menuItemHolder.window.show();
                    }
                    return;
                }
                return;
            case 2:
                SimpleMenuPopup simpleMenuPopup = (SimpleMenuPopup) this.target;
                if (simpleMenuPopup.isShowing() && !simpleMenuPopup.popup.modal) {
                    View view2 = simpleMenuPopup.anchorView;
                    if (view2 == null || !view2.isShown()) {
                        simpleMenuPopup.dismiss();
                        return;
                    } else {
                        simpleMenuPopup.popup.show();
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                AutoCompleteSpinner autoCompleteSpinner = (AutoCompleteSpinner) this.target;
                // Removing the listener after its first call means the popup is shown at most once
                // per registration, whatever later layouts happen.
                if (!autoCompleteSpinner.getInternalPopup().isShowing()) {
                    autoCompleteSpinner.popup.show(PopupPositionHelper.getTextDirection(autoCompleteSpinner), PopupPositionHelper.getTextAlignment(autoCompleteSpinner));
                }
                ViewTreeObserver viewTreeObserver = autoCompleteSpinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    ViewTreeObserverCompat.removeOnGlobalLayoutListener(viewTreeObserver, this);
                    return;
                }
                return;
            default:
                DropDownPopup dropDownPopup = (DropDownPopup) this.target;
                View view3 = dropDownPopup.anchorView;
                // getGlobalVisibleRect fills visibleRect and returns false when no part of the
                // anchor is on screen, so an anchor scrolled out of view dismisses the dropdown.
                if (view3.isAttachedToWindow() && view3.getGlobalVisibleRect(dropDownPopup.visibleRect)) {
                    dropDownPopup.updateContentWidth();
                    dropDownPopup.show();
                    return;
                }
                dropDownPopup.dismiss();
                return;
        }
    }
}
