/*
 * Stand-in for the androidx activity library's system bar style: the bar shows the dark scrim
 * when dark and the light scrim otherwise.
 */
package androidx.activity;

import r2.l_2;

public final class K_2 {
    public final int lightScrim;
    public final int darkScrim;
    public final l_2 detectDarkMode;

    public K_2(int lightScrim, int darkScrim, l_2 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int scrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
