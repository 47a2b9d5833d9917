/*
 * Stand-in for an appcompat library helper: whether a view is laid out right to left.
 */
package widget;

import android.view.View;

public final class SearchViewHelper {

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
