/*
 * Stand-in for the androidx activity-result registry: each key gets a request code; a launch
 * starts the contract's intent for a result under it; a result goes to the key's callback while
 * that is connected and waits for it otherwise.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.y_2;

import c.c_2;
import c.e_2;
import c.k_2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class l_2 {
    public final LinkedHashMap<String, e_2> c = new LinkedHashMap<>();
    private final Activity activity;
    private final Map<String, Integer> requestCodes = new HashMap<>();
    private final Map<String, c_2> connected = new HashMap<>();
    private final Map<String, Intent> pendingData = new HashMap<>();
    private final Map<String, Integer> pendingCodes = new HashMap<>();

    public l_2(Activity activity) {
        this.activity = activity;
    }

    public void d(String key) {
        // Codes count up from 0x10000 in key order (first key 0x10000, second 0x10001); androidx's
        // registry draws a random unused code at or above 0x10000.
        requestCodes.putIfAbsent(key, 0x10000 + requestCodes.size());
    }

    public void launch(String key, y_2 contract, k_2 input) {
        activity.startActivityForResult(contract.createIntent(input), requestCodes.get(key));
    }

    public void connect(String key, c_2 observer) {
        connected.put(key, observer);
        if (pendingCodes.containsKey(key)) {
            observer.deliver(pendingCodes.remove(key), pendingData.remove(key));
        }
    }

    public void disconnect(String key) {
        connected.remove(key);
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        for (Map.Entry<String, Integer> entry : requestCodes.entrySet()) {
            if (entry.getValue() == requestCode) {
                String key = entry.getKey();
                c_2 observer = connected.get(key);
                if (observer != null) {
                    observer.deliver(resultCode, data);
                } else {
                    pendingCodes.put(key, resultCode);
                    pendingData.put(key, data);
                }
                return true;
            }
        }
        return false;
    }
}
