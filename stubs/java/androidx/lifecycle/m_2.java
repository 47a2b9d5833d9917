/*
 * Stand-in for the androidx lifecycle library's states, in order.
 */
package androidx.lifecycle;

public enum m_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
