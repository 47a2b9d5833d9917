/*
 * Abstract subclass of CompatHelper that contributes no members.
 */
package app.compat;

import support.CompatHelper;

public abstract class StubCompat extends CompatHelper {
}
