/*
 * Stand-in for the androidx activity library's edge-to-edge implementation from API 29: the
 * system draws no contrast scrim of its own over the bars.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

public class s_2 extends r_2 {

    @Override
    public void n0(K_2 statusBarStyle, K_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.n0(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
