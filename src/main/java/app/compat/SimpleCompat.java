/*
 * Abstract CompatHelper subclass whose body declares no members.
 */
package app.compat;

import support.CompatHelper;

public abstract class SimpleCompat extends CompatHelper {
}
