/*
 * Stand-in for the ads SDK's ad size, in dp; d marks it adaptive; k is the fixed banner size.
 */
package M0;

public final class e_2 {
    public static final e_2 k = new e_2(320, 50);
    public final int width;
    public final int height;
    public boolean d;

    /**
     * Any width and height are kept here; the real ad size throws IllegalArgumentException for
     * most negative values.
     */
    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
