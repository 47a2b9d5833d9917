/*
 * Stand-in for a library action's argument type.
 */
package actions;

public interface ActionArgs {
}
