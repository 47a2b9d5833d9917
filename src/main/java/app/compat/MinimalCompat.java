/*
 * Abstract subclass of CompatHelper with an empty body.
 */
package app.compat;

import support.CompatHelper;

public abstract class MinimalCompat extends CompatHelper {
}
