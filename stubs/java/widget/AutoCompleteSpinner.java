/*
 * Stand-in for the appcompat library's spinner: a platform Spinner whose drop-down is its own
 * popup, anchored to it.
 */
package widget;

import android.content.Context;
import android.widget.Spinner;

public class AutoCompleteSpinner extends Spinner {
    public final DropDownPopup popup;

    public AutoCompleteSpinner(Context context) {
        super(context);
        popup = new DropDownPopup(context);
        popup.setAnchorView(this);
    }

    public DropDownPopup getInternalPopup() {
        return popup;
    }
}
