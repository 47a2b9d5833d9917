/*
 * Background loop that, while progressUpdaterRunning holds, reads the player position and,
 * whenever it changes, posts a UI update to the activity's handler.
 */
package app.listeners;

import tasks.PollRunnable;
import tasks.PositionRunnable;

import com.gmail.aureo.francesca.justavideoplayer.MainActivity;

import t1.TimeFormatter;

public final class PositionPollThread extends Thread {

    public final MainActivity activity;
    public int lastPosition = 0;

    public PositionPollThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        while (activity.progressUpdaterRunning) {
            activity.position = activity.myPlayer.getCurrentPosition();
            if (lastPosition != activity.position) {
                String formatted = TimeFormatter.format(activity.position);
                // Lexicographic string comparison; past the duration the duration is shown once
                // for each new position.
                if (formatted.compareTo(activity.textDuration) <= 0) {
                    activity.handler.post(new PositionRunnable(this, formatted, 17, false));
                    // lastPosition is updated in both branches, so each new position posts exactly
                    // one runnable: a PositionRunnable with the formatted text, or a PollRunnable
                    // with mode 2 when that text sorts after textDuration.
                    lastPosition = activity.position;
                } else {
                    activity.handler.post(new PollRunnable(this, 2));
                    lastPosition = activity.position;
                }
            }
        }
    }
}
