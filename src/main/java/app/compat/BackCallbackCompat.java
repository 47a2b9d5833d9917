/*
 * Two helpers for the platform back-gesture dispatcher. One casts any object to a back callback.
 * The other registers a callback at overlay priority, so it runs before callbacks registered at
 * default priority.
 */
package app.compat;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.B_2;

public abstract class BackCallbackCompat {

    public static OnBackInvokedCallback toBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static void registerCallback(
            OnBackInvokedDispatcher dispatcher,
            B_2 backInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY, backInvokedCallback);
    }
}
