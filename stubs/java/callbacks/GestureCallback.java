/*
 * Stand-in for a library's handler callback, made for a CompatBase in its mode 3. Nothing sends
 * its handler a message; it handles none and leaves each to the handler.
 */
package callbacks;

import android.os.Handler;
import android.os.Message;

import app.compat.CompatBase;

public final class GestureCallback implements Handler.Callback {
    public final CompatBase compat;

    public GestureCallback(CompatBase compat) {
        this.compat = compat;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
