package app.compat;

/**
 * The item type that CompatBase.getRoot and getItem return.
 */
public class CompatItem {
}
