/*
 * Reads the activity through the poller when run, not when posted, so both view updates happen on
 * the thread that runs the task. Forcing the duration text and a full bar keeps the display at the
 * end even when the player reports a later position, such as 12500 ms in a 10000 ms video.
 */
package tasks;

import app.listeners.PositionPollThread;

import com.gmail.aureo.francesca.justavideoplayer.MainActivity;

/**
 * Posted by the position poller once the position's time passes the duration: shows the duration
 * and puts the progress bar at its end. The mode selects nothing here.
 */
public final class PollRunnable implements Runnable {

    public final PositionPollThread poller;

    public PollRunnable(PositionPollThread poller, int mode) {
        this.poller = poller;
    }

    @Override
    public final void run() {
        MainActivity activity = poller.activity;
        activity.currentTimeText.setText(activity.textDuration);
        activity.progressbarControl.setProgress(activity.duration);
    }
}
