/*
 * Stand-in for the androidx core library's window insets: holds the platform insets; impl gives
 * the insets of the types in a mask (1 status bars, 2 navigation bars, 4 caption bar, the
 * platform's own bits from API 30).
 */
package core;

import android.graphics.Insets;
import android.os.Build;
import android.view.WindowInsets;

import graphics.InsetsData;

public final class WindowInsetsHolder {
    public final WindowInsets insets;
    public final Impl impl = new Impl();

    public WindowInsetsHolder(WindowInsets insets) {
        this.insets = insets;
    }

    public final class Impl {

        public InsetsData getInsets(int typeMask) {
            if (Build.VERSION.SDK_INT >= 30) {
                Insets i = insets.getInsets(typeMask);
                return new InsetsData(i.left, i.top, i.right, i.bottom);
            }
            // Below API 30 any mask gets all system window insets; androidx splits them by type.
            return new InsetsData(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
    }
}
