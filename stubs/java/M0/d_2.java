/*
 * Stand-in for the ads SDK's ad request, made from its builder.
 */
package M0;

import C1.a_2;

public final class d_2 {

    /**
     * The builder is ignored, so no settings reach this request, unlike the real one.
     */
    public d_2(a_2 builder) {
    }
}
