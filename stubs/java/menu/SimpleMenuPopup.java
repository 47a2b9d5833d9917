/*
 * Stand-in for the appcompat library's single-level menu popup.
 */
package menu;

import android.view.View;

import widget.DropDownPopup;

public final class SimpleMenuPopup {
    public final DropDownPopup popup;
    public View anchorView;

    public SimpleMenuPopup(DropDownPopup popup) {
        this.popup = popup;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        // Unlike appcompat, dismisses without first checking isShowing.
        popup.dismiss();
    }
}
