/*
 * Stand-in for a material library listener type that WindowInsetsPadder also implements; no line
 * calls a member of it.
 */
package textfield;

public interface InsetsHandler {
}
