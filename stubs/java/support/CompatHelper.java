/*
 * Stand-in for a material library base class: a field with no input type is not editable.
 */
package support;

import android.text.InputType;
import android.widget.AutoCompleteTextView;

public abstract class CompatHelper {

    public static boolean isEditable(AutoCompleteTextView view) {
        return view.getInputType() != InputType.TYPE_NULL;
    }
}
