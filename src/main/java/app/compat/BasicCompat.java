/*
 * Abstract CompatHelper subclass with no fields, methods or overrides.
 */
package app.compat;

import support.CompatHelper;

public abstract class BasicCompat extends CompatHelper {
}
