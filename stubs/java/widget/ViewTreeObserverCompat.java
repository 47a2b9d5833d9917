/*
 * Stand-in for an appcompat library helper that removes a global layout listener.
 */
package widget;

import android.view.ViewTreeObserver;

public final class ViewTreeObserverCompat {

    public static void removeOnGlobalLayoutListener(ViewTreeObserver observer,
            ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
