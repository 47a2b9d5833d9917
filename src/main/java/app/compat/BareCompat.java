/*
 * Abstract subclass of CompatHelper that adds no members or behavior.
 */
package app.compat;

import support.CompatHelper;

public abstract class BareCompat extends CompatHelper {
}
