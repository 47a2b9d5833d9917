/*
 * Stand-in for the androidx activity-result launcher of one key.
 */
package c;

import androidx.activity.l_2;
import androidx.fragment.app.y_2;

public class g {
    private final l_2 registry;
    private final String key;
    private final y_2 contract;

    public g(l_2 registry, String key, y_2 contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void L0(k_2 input) {
        registry.launch(key, contract, input);
    }
}
