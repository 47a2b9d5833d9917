/*
 * Stand-in for the constraint-layout library's ConstraintLayout: a plain LinearLayout, since the
 * library isn't served here; constraints are not rebuilt.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {

    /**
     * Children default to one row, ignoring constraints.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
