package app.listeners;

import tasks.PollRunnable;

import com.gmail.aureo.francesca.justavideoplayer.MainActivity;
import com.google.android.gms.internal.ads.zy;

import format.TimeFormatter;

public final class PositionPollThread extends Thread {

    public final MainActivity activity;
    public int lastPosition = 0;

    public PositionPollThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Polls until progressUpdaterRunning turns false, posting to the UI only when the position
        // changes.
        while (activity.progressUpdaterRunning) {
            activity.savedPosition = activity.mediaPlayer.getCurrentPosition();
            if (lastPosition != activity.savedPosition) {
                String formatted = TimeFormatter.formatTime(activity.savedPosition);
                // Lexicographic string comparison; past the duration, lastPosition stays
                // unchanged, so this branch repeats on later passes.
                if (formatted.compareTo(activity.durationString) <= 0) {
                    activity.handler.post(new zy(this, formatted, 17, false));
                    lastPosition = activity.savedPosition;
                } else {
                    activity.handler.post(new PollRunnable(this, 2));
                }
            }
        }
    }
}
