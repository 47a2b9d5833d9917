/*
 * Stand-in for the androidx media picker's media type; a is video only.
 */
package d;

public class b_2 {
    public static final b_2 a = new b_2("video/*");
    public final String mimeType;

    private b_2(String mimeType) {
        this.mimeType = mimeType;
    }
}
