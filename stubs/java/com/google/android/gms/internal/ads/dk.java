/*
 * Stand-in for an ads SDK holder class, which MainActivity uses for its SharedPreferences (l) and
 * their editor (m).
 */
package com.google.android.gms.internal.ads;

public final class dk {
    public Object l;
    public Object m;

    public dk(int i, boolean z) {
    }
}
