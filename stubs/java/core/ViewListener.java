/*
 * Stand-in for the androidx core library's apply-window-insets listener type.
 */
package core;

import android.view.View;

public interface ViewListener {
    WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets);
}
