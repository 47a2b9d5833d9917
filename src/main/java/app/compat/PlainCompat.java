/*
 * Empty abstract subclass of CompatHelper, with nothing added.
 */
package app.compat;

import support.CompatHelper;

public abstract class PlainCompat extends CompatHelper {
}
