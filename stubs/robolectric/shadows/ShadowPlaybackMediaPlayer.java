/*
 * The host's missing piece: Robolectric's MediaPlayer keeps no playback params and reports no
 * video size. This shadow keeps the params; once the player is prepared a zero speed pauses and
 * any other speed starts, as Android's MediaPlayer does. A VideoInfo gives the fake video its
 * size. It keeps no static state, since a shadow registered in robolectric.properties is not reset.
 */
package shadows;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

@Implements(MediaPlayer.class)
public class ShadowPlaybackMediaPlayer extends ShadowMediaPlayer {
    private PlaybackParams params;

    /** A video's duration and size. */
    public static class VideoInfo extends MediaInfo {
        public final int width;
        public final int height;

        public VideoInfo(int duration, int width, int height) {
            super(duration, 0);
            this.width = width;
            this.height = height;
        }
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
        if (!isPrepared()) {
            return;
        }
        if (params.getSpeed() == 0.0f) {
            if (isPlaying()) {
                _pause();
            }
        } else if (!isPlaying()) {
            start();
        }
    }

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        // Gives null until setPlaybackParams is called, whereas Android's MediaPlayer always
        // returns its current params.
        return params;
    }

    @Implementation
    protected int getVideoWidth() {
        return getMediaInfo() instanceof VideoInfo ? ((VideoInfo) getMediaInfo()).width : 0;
    }

    @Implementation
    protected int getVideoHeight() {
        return getMediaInfo() instanceof VideoInfo ? ((VideoInfo) getMediaInfo()).height : 0;
    }
}
