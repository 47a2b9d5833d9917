/*
 * Stand-in for the ads SDK's initialisation entry point: no ad service is reached; it records the
 * thread that initialised it.
 */
package M0;

import android.content.Context;

public final class AdService {
    public static volatile Thread initializedOn;

    /**
     * The context is ignored here, unlike the real initialise call; initializedOn is volatile so
     * another thread reads this write.
     */
    public static void initialize(Context context) {
        initializedOn = Thread.currentThread();
    }
}
