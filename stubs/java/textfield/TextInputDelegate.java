/*
 * Stand-in for the material library's text field end-icon delegate: the field and its end icon.
 */
package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class TextInputDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public View endIconView;
}
