/*
 * Stand-in for the androidx activity library's edge-to-edge implementation from API 26: light
 * navigation bar icons.
 */
package androidx.activity;

import android.view.View;

public class q_2 extends p_2 {

    @Override
    protected int uiFlags(boolean statusBarIsDark, boolean navigationBarIsDark) {
        return super.uiFlags(statusBarIsDark, navigationBarIsDark)
                | (navigationBarIsDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
