/*
 * Stand-in for the androidx activity-result registry's entry for one key: the lifecycle (a) and
 * the observers added for the key (b).
 */
package c;

import androidx.lifecycle.t_2;

import java.util.ArrayList;

public class e_2 {
    public final t_2 a;
    public final ArrayList<c_2> b = new ArrayList<>();

    public e_2(t_2 lifecycle) {
        this.a = lifecycle;
    }
}
