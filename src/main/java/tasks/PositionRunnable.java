/*
 * The text is fixed when the task is built, but the bar takes activity.position as it stands when
 * the task runs. The two therefore come from different moments if that field changes between
 * posting and running. Both updates happen on the thread that runs the task, not on the poller's
 * thread.
 */
package tasks;

import app.listeners.PositionPollThread;

import com.gmail.aureo.francesca.justavideoplayer.MainActivity;

/**
 * Posted by the position poller when the position changes: shows the formatted time and moves the
 * progress bar to the position. The mode and flag select nothing here.
 */
public final class PositionRunnable implements Runnable {

    public final PositionPollThread poller;
    public final String formatted;

    public PositionRunnable(PositionPollThread poller, String formatted, int mode, boolean flag) {
        this.poller = poller;
        this.formatted = formatted;
    }

    @Override
    public final void run() {
        MainActivity activity = poller.activity;
        activity.currentTimeText.setText(formatted);
        activity.progressbarControl.setProgress(activity.position);
    }
}
