/*
 * Stand-in for the androidx activity library's edge-to-edge implementation: the decor no longer
 * fits the system windows, each bar takes its style's colour for dark or light, and the bars'
 * icons match. Its subclasses in androidx.activity add what each API level adds.
 */
package v1;

import android.view.View;
import android.view.Window;

import androidx.activity.K_2;

public abstract class f_2 {

    public void n0(K_2 statusBarStyle, K_2 navigationBarStyle, Window window, View view,
            boolean statusBarIsDark, boolean navigationBarIsDark) {
        layOutBehindBars(window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarIsDark));
        // Every level here colours the navigation bar by its mode; androidx below API 26 always
        // uses the dark scrim there.
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarIsDark));
    }

    protected void layOutBehindBars(Window window, View view, boolean statusBarIsDark,
            boolean navigationBarIsDark) {
        view.setSystemUiVisibility(uiFlags(statusBarIsDark, navigationBarIsDark));
    }

    protected int uiFlags(boolean statusBarIsDark, boolean navigationBarIsDark) {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | (statusBarIsDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void a(Window window) {
    }
}
