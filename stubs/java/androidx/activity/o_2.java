/*
 * Stand-in for the androidx activity library's default scrim colours: a light (a) and a dark (b).
 */
package androidx.activity;

public final class o_2 {
    public static final int a = 0xE6FFFFFF;
    public static final int b = 0x80202020;
}
