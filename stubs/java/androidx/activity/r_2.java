/*
 * Stand-in for the androidx activity library's edge-to-edge implementation from API 28: the
 * layout reaches into the short edges' display cutout.
 */
package androidx.activity;

import android.view.Window;
import android.view.WindowManager;

public class r_2 extends q_2 {

    @Override
    public void a(Window window) {
        cutoutMode(window, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
    }

    protected final void cutoutMode(Window window, int mode) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = mode;
        window.setAttributes(attributes);
    }
}
