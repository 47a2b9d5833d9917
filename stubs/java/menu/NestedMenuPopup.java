/*
 * Stand-in for the appcompat library's cascading menu popup: the shown menu levels, each in its
 * own window, below one anchor.
 */
package menu;

import android.view.View;

import java.util.ArrayList;

public final class NestedMenuPopup {
    public final ArrayList<MenuItemHolder> shownMenus = new ArrayList<>();
    public View anchorView;

    public boolean isShowing() {
        return !shownMenus.isEmpty() && shownMenus.get(0).window.isShowing();
    }

    public void dismiss() {
        // Goes first to last; appcompat dismisses the deepest first.
        for (MenuItemHolder holder : shownMenus) {
            holder.window.dismiss();
        }
    }
}
