/*
 * Stand-in for a library action receiver type, handed in by the caller of ActionBase.apply.
 */
package actions;

public interface ActionReceiver {
    void receive(ActionArgs args);

    void accept(ActionArgs args);

    void process(ActionArgs args);

    void reset();

    void finish();
}
