/*
 * Stand-in for a library action type: apply hands the arguments to the receiver.
 */
package actions;

public interface ActionBase {
    void apply(ActionReceiver receiver, ActionArgs args);
}
