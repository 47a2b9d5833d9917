/*
 * Stand-in for the androidx activity library's edge-to-edge implementation below API 26.
 */
package androidx.activity;

public class p_2 extends v1.f_2 {
}
