/*
 * Stand-in for the androidx activity library's back callback: runs what it was made with.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class B_2 implements OnBackInvokedCallback {
    private final Runnable action;

    public B_2(Runnable action) {
        this.action = action;
    }

    @Override
    public void onBackInvoked() {
        action.run();
    }
}
