/*
 * Stand-in for the androidx activity library's system bar style: the bar shows the dark scrim
 * when dark and the light scrim otherwise. Dark mode is told by the caller.
 */
package androidx.activity;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class K_2 {
    public final int lightScrim;
    public final int darkScrim;

    /**
     * Ignores detectDarkMode; the library's style keeps it.
     */
    public K_2(int lightScrim, int darkScrim, Function1<Resources, Boolean> detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
    }

    public int scrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
