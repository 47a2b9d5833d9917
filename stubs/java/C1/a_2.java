/*
 * Stand-in for the ads SDK's ad request builder.
 */
package C1;

public final class a_2 {

    public a_2(int i) {
    }
}
