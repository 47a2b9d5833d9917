/*
 * Stand-in for the Kotlin standard library's one-argument function type.
 */
package r2;

public interface l_2 {
    Object e(Object argument);
}
