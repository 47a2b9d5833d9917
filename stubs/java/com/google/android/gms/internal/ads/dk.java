/*
 * Stand-in for an ads SDK holder class, which MainActivity uses for its SharedPreferences (l) and
 * their editor (m).
 */
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

public final class dk {
    public SharedPreferences l;
    public SharedPreferences.Editor m;

    public dk(int i, boolean z) {
    }
}
