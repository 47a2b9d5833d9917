/*
 * Stand-in for the androidx lifecycle library's lifecycle: the current state (c) and the
 * observers, which are told of the state when added and of each change.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class t_2 {

    public interface Observer {
        void onStateChanged(Lifecycle.State state);
    }

    public Lifecycle.State c = Lifecycle.State.INITIALIZED;
    private final List<Observer> observers = new ArrayList<>();

    public void a(Observer observer) {
        observers.add(observer);
        // Sends the current state at once; LifecycleRegistry steps through each event.
        observer.onStateChanged(c);
    }

    public void b(Lifecycle.State state) {
        c = state;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onStateChanged(state);
        }
    }
}
