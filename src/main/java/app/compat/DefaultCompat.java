/*
 * Abstract CompatHelper subclass that declares nothing of its own.
 */
package app.compat;

import support.CompatHelper;

public abstract class DefaultCompat extends CompatHelper {
}
