/*
 * Stand-in for the androidx core library's view helper: u sets a view's apply-window-insets
 * listener; the platform insets reach it wrapped, and what it returns goes back unwrapped.
 */
package L;

import android.view.View;

import core.ViewListener;
import core.WindowInsetsHolder;

public final class E_2 {

    public static void u(View view, ViewListener listener) {
        // A wrapping lambda is set even when the listener is null, and that lambda would then fail
        // on dispatch; the androidx helper clears the view's listener when given null.
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyWindowInsets(v, new WindowInsetsHolder(insets)).insets);
    }
}
