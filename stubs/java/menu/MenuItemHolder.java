/*
 * Stand-in for the appcompat library's shown-menu record: the popup window of one menu level.
 */
package menu;

import widget.DropDownPopup;

public final class MenuItemHolder {
    public final DropDownPopup window;

    public MenuItemHolder(DropDownPopup window) {
        this.window = window;
    }
}
