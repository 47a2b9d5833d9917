/*
 * Stand-in for the appcompat library's SearchView: a platform layout with the drop-down's anchor
 * (H), the edit frame (B), the flag that adds the icon's width to the drop-down (W) and its text
 * field (z).
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public View H;
    public View B;
    public boolean W;
    public AutoCompleteTextView z;

    /**
     * Inflates nothing, unlike appcompat's; view fields stay null.
     */
    public SearchView(Context context) {
        super(context);
    }
}
