/*
 * A Runnable that holds the activity and a job number and branches on that number when run. Every
 * mode except 2 returns at once without touching the activity.
 */
package tasks;

import M0.AdService;

import com.gmail.aureo.francesca.justavideoplayer.MainActivity;

/**
 * Start-up work that MainActivity runs off the main thread; mode 2 initialises the ad service.
 */
public final class BackgroundTask implements Runnable {

    public final MainActivity activity;
    public final int mode;

    public BackgroundTask(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 2) {
            // This runs on whatever thread executes the task; MainActivityTest checks that it is
            // not the main thread.
            AdService.initialize(activity);
        }
    }
}
