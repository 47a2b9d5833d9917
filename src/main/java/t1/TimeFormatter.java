/*
 * Splits whole seconds into hours, minutes and seconds with integer division, so any leftover
 * milliseconds are dropped (999 ms gives "00:00:00").
 */
package t1;

import java.util.Locale;

/**
 * Formats a time in milliseconds as "HH:MM:SS", two digits each, so that formatted times compare
 * as strings in the same order as the times.
 */
public final class TimeFormatter {

    public static String format(int milliseconds) {
        int seconds = milliseconds / 1000;
        // Hours are not wrapped at 24. Example: 3723000 ms is 3723 s, giving 3723 / 3600 = 1, 3723
        // / 60 % 60 = 2 and 3723 % 60 = 3.
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
