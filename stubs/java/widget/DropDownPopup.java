/*
 * Stand-in for the appcompat library's drop-down popup, over the platform's ListPopupWindow: it
 * keeps its anchor, its modality and the anchor's visible rectangle.
 */
package widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class DropDownPopup extends android.widget.ListPopupWindow {
    public View anchorView;
    public final Rect visibleRect = new Rect();
    public boolean modal;

    public DropDownPopup(Context context) {
        super(context);
    }

    @Override
    public void setAnchorView(View anchor) {
        super.setAnchorView(anchor);
        anchorView = anchor;
    }

    @Override
    public void setModal(boolean modal) {
        super.setModal(modal);
        this.modal = modal;
    }

    // The list is as wide as the anchor's visible part.
    public void updateContentWidth() {
        // Nothing here fills visibleRect; appcompat reckons the width from the spinner's size and
        // padding.
        setContentWidth(visibleRect.width());
    }

    public void show(int textDirection, int textAlignment) {
        show();
        getListView().setTextDirection(textDirection);
        getListView().setTextAlignment(textAlignment);
    }
}
