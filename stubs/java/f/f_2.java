/*
 * Stand-in for the androidx activity base class: an Activity with its lifecycle (k), its
 * activity-result registry (s) and the counter that keeps registration keys unique (r).
 */
package f;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.l_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.t_2;

import java.util.concurrent.atomic.AtomicInteger;

public class f_2 extends Activity {
    public final AtomicInteger r = new AtomicInteger();
    /**
     * Built anew with each activity and never saved, so codes and waiting results die with it;
     * androidx's ComponentActivity saves and restores its registry.
     */
    public final l_2 s = new l_2(this);
    public final t_2 k = new t_2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k.b(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        k.b(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        k.b(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        k.b(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        k.b(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        k.b(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!s.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
