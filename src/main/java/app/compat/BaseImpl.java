/*
 * Keeps the CompatBase passed at construction in a public final field that is never reassigned.
 */
package app.compat;

/**
 * The implementation object CompatBase makes below API 26; it keeps the CompatBase it serves.
 */
public class BaseImpl {
    public final CompatBase compat;

    public BaseImpl(CompatBase compat) {
        this.compat = compat;
    }
}
