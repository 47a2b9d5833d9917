/*
 * Stand-in for the androidx media picker request: the media type (a).
 */
package c;

import d.b_2;

public class k_2 {
    public b_2 a;
}
