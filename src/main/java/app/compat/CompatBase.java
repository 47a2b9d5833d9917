/*
 * Keeps an implementation object in impl, set in one of three ways: passed in directly, left null,
 * or built from a mode. Mode 3 gets a plain Object and a main-looper Handler wrapping a
 * GestureCallback. Any other mode gets Api26Impl on Android O and later, and BaseImpl below that.
 * performAction, getRoot and getItem here just return false or null.
 */
package app.compat;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import callbacks.GestureCallback;

public class CompatBase {
    public static CompatBase instance;
    public Object impl;

    public CompatBase(Object impl) {
        this.impl = impl;
    }

    public CompatBase() {
    }

    public CompatBase(int mode) {
        switch (mode) {
            case 3:
                this.impl = new Object();
                new Handler(Looper.getMainLooper(), new GestureCallback(this));
                return;
            default:
                this.impl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Api26Impl(this) : new BaseImpl(this);
                return;
        }
    }

    public boolean performAction(int i, int i2, Bundle bundle) {
        return false;
    }

    public CompatItem getRoot(int i) {
        return null;
    }

    public CompatItem getItem(int i) {
        return null;
    }

    /**
     * Locks on impl, so impl must be non-null here; the no-argument constructor leaves it null.
     */
    public void syncState() {
        synchronized (impl) {
        }
    }
}
