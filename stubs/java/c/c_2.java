/*
 * Stand-in for the androidx activity-result registry's lifecycle observer: connects the key's
 * callback and contract to the registry while the lifecycle is at least STARTED.
 */
package c;

import android.content.Intent;

import androidx.activity.l_2;
import androidx.fragment.app.y_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.t_2;

import result.ContentCommitCallback;

public class c_2 implements t_2.Observer {
    private final l_2 registry;
    private final String key;
    private final ContentCommitCallback callback;
    private final y_2 contract;

    public c_2(l_2 registry, String key, ContentCommitCallback callback, y_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(Lifecycle.State state) {
        if (state.compareTo(Lifecycle.State.STARTED) >= 0) {
            registry.connect(key, this);
        } else {
            // Even at DESTROYED this only disconnects; androidx's registry unregisters the key on
            // destroy.
            registry.disconnect(key);
        }
    }

    public void deliver(int resultCode, Intent data) {
        callback.onResult(contract.parseResult(resultCode, data));
    }
}
