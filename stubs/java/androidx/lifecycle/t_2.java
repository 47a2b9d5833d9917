/*
 * Stand-in for the androidx lifecycle library's lifecycle: the current state (c) and the
 * observers, which are told of the state when added and of each change.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class t_2 {

    public interface Observer {
        void onStateChanged(m_2 state);
    }

    public m_2 c = m_2.INITIALIZED;
    private final List<Observer> observers = new ArrayList<>();

    public void a(Observer observer) {
        observers.add(observer);
        observer.onStateChanged(c);
    }

    public void b(m_2 state) {
        c = state;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onStateChanged(state);
        }
    }
}
