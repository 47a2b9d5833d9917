/*
 * Adds no fields or behaviour; its constructor only hands the CompatBase up to BaseImpl.
 */
package app.compat;

/**
 * The implementation object CompatBase makes from API 26 on.
 */
public class Api26Impl extends BaseImpl {

    public Api26Impl(CompatBase compat) {
        super(compat);
    }
}
