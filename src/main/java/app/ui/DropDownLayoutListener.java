/*
 * In any mode other than 0, lines up a SearchView's suggestion dropdown with the view in its H
 * field on every layout change. The alignment allows for the dropdown background's padding, the
 * left padding of view B and, when flag W is set, an extra icon-plus-text indent.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.gmail.aureo.francesca.justavideoplayer.R;
import com.google.android.material.bottomappbar.BottomAppBar;

import widget.SearchViewHelper;

public final class DropDownLayoutListener implements View.OnLayoutChangeListener {

    public final Object view;
    public final int mode;

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.mode) {
            case 0:
                ((BottomAppBar.Behavior) this.view).getClass();
                throw null;
            default:
                SearchView searchView = (SearchView) this.view;
                View view2 = searchView.H;
                // Nothing is computed until H is wider than 1 pixel.
                if (view2.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.B.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean isRtl = SearchViewHelper.isLayoutRtl(searchView);
                    int dimensionPixelSize = 0;
                    if (searchView.W) {
                        dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.dropdown_icon_width) + resources.getDimensionPixelSize(R.dimen.dropdown_text_padding_left);
                    }
                    AutoCompleteTextView autoCompleteTextView = searchView.z;
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // Example, left to right with W off: background padding 8 on each side, H
                    // width 400 and B padding 16 give an offset of 16 - 8 = 8 and a width of 8 +
                    // 400 + 8 - 16 = 400. In right to left the offset is just -8, and the width is
                    // computed the same way.
                    autoCompleteTextView.setDropDownHorizontalOffset(isRtl ? -rect.left : paddingLeft - (rect.left + dimensionPixelSize));
                    autoCompleteTextView.setDropDownWidth((dimensionPixelSize + (rect.left + view2.getWidth() + rect.right)) - paddingLeft);
                    return;
                }
                return;
        }
    }

    public DropDownLayoutListener(Object view, int mode) {
        this.mode = mode;
        this.view = view;
    }
}
