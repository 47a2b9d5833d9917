/*
 * Drives MainActivity through Robolectric's lifecycle, picker results, surface callbacks, clicks
 * and raw touch events, then checks its views, the shadow MediaPlayer and the settings kept across
 * restarts. Most tests begin with startWithVideo, which registers a 10 s 1920x1080 video, returns
 * it from the picker and fires surfaceCreated so the activity prepares it. The position poller is
 * a real thread posting to the main looper. Tests that read the shown time therefore loop over a
 * real sleep and a looper idle in waitFor. The @After step destroys any live activity and joins
 * every poller, so no thread carries over into the next test.
 */
package com.gmail.aureo.francesca.justavideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Insets;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.o_2;

import app.listeners.PositionPollThread;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import M0.AdService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import shadows.ShadowPlaybackMediaPlayer.VideoInfo;

import t1.TimeFormatter;

/** The player's jobs, driven as the host drives MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The URI the fake picker returns; the shadow player's media info and exceptions are keyed on
     * its data source.
     */
    private static final Uri VIDEO = Uri.parse("content://media/external/video/media/7");
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * setup runs create, start, postCreate, resume and visible; the activity starts the picker
     * during this, and answerPicker reads that intent.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return activity = controller.get();
    }

    /** Starts, answers the picker with a 10 s 1920x1080 video, creates the surface and prepares. */
    private MediaPlayer startWithVideo() {
        start();
        // Registered before the picker answer so the shadow player knows the duration and size
        // once the activity opens this URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, VIDEO), new VideoInfo(10000, 1920, 1080));
        answerPicker(Activity.RESULT_OK, new Intent().setData(VIDEO));
        createSurface();
        return activity.myPlayer;
    }

    private void createSurface() {
        SurfaceHolder holder = activity.myVideoSurface.getHolder();
        // Robolectric never creates a real surface, so every callback on the fake holder gets
        // surfaceCreated by hand, and idle runs whatever they posted.
        shadowOf(activity.myVideoSurface).getFakeSurfaceHolder().getCallbacks().forEach(c -> c.surfaceCreated(holder));
        idle();
    }

    private void answerPicker(int resultCode, Intent data) {
        // Takes the intent the activity started for a result and feeds the answer back as if the
        // picker had returned.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, resultCode, data);
    }

    private void idle() {
        // Runs every main-looper task due now without moving the clock; idleFor is used where time
        // must pass.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the position poller's thread post, and the main thread run what it posted. */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 10 ms, about 2 s in all. The sleep gives the poller thread real time
        // to post, and idle then runs those posts on the main thread.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // If the condition never held, the test fails on this final check.
        assertTrue(condition.getAsBoolean());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Only onStartTrackingTouch and a user-made change are sent, never onStopTrackingTouch, so
     * each check sees the effect of the change alone.
     */
    private void userSeek(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        listener.onProgressChanged(bar, progress, true);
    }

    private void touch(int action, float... xy) {
        // xy holds one x,y pair per pointer, with pointer ids 0, 1 and so on in order; for
        // example, (0, 10, 300, 10) makes a two-finger event.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Every event has down and event time 0 and goes through dispatchTouchEvent, so it reaches
        // the activity as the window would deliver it.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Waits for the position pollers to end, as they do once the activity is paused. */
    private void joinPollers() throws InterruptedException {
        // Thread.getAllStackTraces lists the live threads; each poller gets a 2 s join and must
        // have ended by then.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof PositionPollThread) {
                thread.join(2000);
                assertFalse(thread.isAlive());
            }
        }
    }

    @After
    public void stop() throws InterruptedException {
        // Only an activity a test left alive is torn down; joining afterwards means no poller can
        // post into the next test.
        if (activity != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        joinPollers();
    }

    @Test
    public void startSetsUpTheScreenAndAsksForAVideo() throws InterruptedException {
        // The field is static and survives earlier tests in the same JVM, so it is cleared before
        // starting.
        AdService.initializedOn = null;
        start();
        assertEquals("Player 1.0", text(activity.versionText));
        assertEquals("1.00x", text(activity.speedText));
        // Speed progress p stands for (p + 1) / 100: 99 gives 1.00x, 100 gives 1.01x, 149 gives
        // 1.50x and 299 gives 3.00x.
        assertEquals(99, activity.speedSeekBarControl.getProgress());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        assertEquals("video/*", picker.getType());

        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertEquals(o_2.a, activity.getWindow().getNavigationBarColor());
        assertFalse(activity.getWindow().decorFitsSystemWindows());
        // Top status inset 24 plus navigation insets of 16 on the right and 48 at the bottom must
        // come back as the root's padding.
        activity.layoutRoot.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 16, 48)).build());
        assertEquals(24, activity.layoutRoot.getPaddingTop());
        assertEquals(16, activity.layoutRoot.getPaddingRight());
        assertEquals(48, activity.layoutRoot.getPaddingBottom());

        // The ad service is started by a task on another thread, so this waits for it and then
        // checks that the recorded thread is not the main one.
        waitFor(() -> AdService.initializedOn != null);
        assertNotEquals(Looper.getMainLooper().getThread(), AdService.initializedOn);
    }

    @Test
    public void aPickedVideoIsPreparedFittedAndShown() {
        MediaPlayer player = startWithVideo();
        assertEquals(VIDEO, activity.trackUri);
        assertTrue(shadowOf(player).isPrepared());
        assertEquals(View.VISIBLE, activity.controlsLayout.getVisibility());
        assertEquals(View.GONE, activity.scrollView.getVisibility());
        assertEquals("00:00:10", text(activity.durationText));
        assertEquals(10000, activity.progressbarControl.getMax());
        // The fit scale is the smaller of the two ratios, so the picture fills one side and keeps
        // its 16:9 shape; a 1080x1920 canvas, for example, gives min(0.5625, 1.78) = 0.5625 and a
        // 1080x607 surface.
        float fit = Math.min(activity.canvasWidth / 1920f, activity.canvasHeight / 1080f);
        // Rules out a zero canvas, where both expected sizes would be 0 and the checks below would
        // pass without meaning anything.
        assertTrue(activity.canvasWidth > 0);
        assertEquals((int) (1920 * fit), activity.myVideoSurface.getLayoutParams().width);
        assertEquals((int) (1080 * fit), activity.myVideoSurface.getLayoutParams().height);
    }

    @Test
    public void aCancelledPickLeavesNoVideoAndShowsTheMenu() {
        start();
        answerPicker(Activity.RESULT_CANCELED, null);
        createSurface();
        // No URI is kept, and the menu is shown in place of the controls.
        assertNull(activity.trackUri);
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());
    }

    @Test
    public void aVideoThatCannotBeOpenedIsReportedAndLeavesTheMenu() {
        start();
        Uri unreadable = Uri.parse("content://media/external/video/media/8");
        // The shadow player throws this IOException when the activity sets this URI as its data
        // source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, unreadable), new IOException("unreadable"));
        answerPicker(Activity.RESULT_OK, new Intent().setData(unreadable));
        createSurface();
        assertEquals(activity.getString(R.string.video_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());
    }

    @Test
    public void playPauseStopsAndResumesAtTheSavedSpeed() {
        MediaPlayer player = startWithVideo();
        // Speeding up also starts playback, at 1.01x.
        click(R.id.buttonSpeedUp);
        assertTrue(player.isPlaying());
        click(R.id.buttonPlayPause);
        assertFalse(player.isPlaying());
        // Pause is applied as speed 0 in the playback params, and the 1.01x value is kept apart so
        // resume can restore it.
        assertEquals(0.0f, player.getPlaybackParams().getSpeed(), 0);
        assertEquals(activity.getString(R.string.play_pause_paused), text(activity.playPauseButton));
        int position = player.getCurrentPosition();
        // Two seconds of looper time pass with the position unchanged, which shows the pause
        // holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(position, player.getCurrentPosition());

        click(R.id.buttonPlayPause);
        assertTrue(player.isPlaying());
        assertEquals(1.01f, player.getPlaybackParams().getSpeed(), 0.0001);
        assertEquals(activity.getString(R.string.play_pause_playing), text(activity.playPauseButton));
    }

    @Test
    public void speedButtonsAndBarAreClampedShownAndSaved() {
        startWithVideo();
        // From 1.00x one step up gives 1.01x at progress 100, and two steps down give 0.99x.
        click(R.id.buttonSpeedUp);
        assertEquals("1.01x", text(activity.speedText));
        assertEquals(100, activity.speedSeekBarControl.getProgress());
        click(R.id.buttonSpeedDown);
        click(R.id.buttonSpeedDown);
        assertEquals("0.99x", text(activity.speedText));
        // At progress 299, 3.00x, a further step up stays at 3.00x; at progress 0, 0.01x, a
        // further step down stays at 0.01x.
        userSeek(activity.speedSeekBarControl, 299);
        click(R.id.buttonSpeedUp);
        assertEquals("3.00x", text(activity.speedText));
        assertEquals(299, activity.speedSeekBarControl.getProgress());
        userSeek(activity.speedSeekBarControl, 0);
        click(R.id.buttonSpeedDown);
        assertEquals("0.01x", text(activity.speedText));
        // Moving the bar alone sets the player speed: progress 149 gives (149 + 1) / 100 = 1.5.
        userSeek(activity.speedSeekBarControl, 149);
        assertEquals(1.5f, activity.myPlayer.getPlaybackParams().getSpeed(), 0.0001);

        // The speed survives destroy and a new start, so it is kept outside the activity instance.
        controller.pause().stop().destroy();
        start();
        assertEquals("1.50x", text(activity.speedText));
        assertEquals(149, activity.speedSeekBarControl.getProgress());
    }

    @Test
    public void theProgressBarSeeksAndThePollerFollowsThePosition() throws InterruptedException {
        MediaPlayer player = startWithVideo();
        // A user seek to 4000 ms; the poller then shows 00:00:04 and the bar follows.
        userSeek(activity.progressbarControl, 4000);
        idle();
        waitFor(() -> text(activity.currentTimeText).equals("00:00:04"));
        assertEquals(4000, activity.progressbarControl.getProgress());

        // Playback starts here, and 3 s of looper time later the shown whole seconds reach 7.
        click(R.id.buttonSpeedUp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        waitFor(() -> text(activity.currentTimeText).equals("00:00:07"));
        // Only whole seconds are compared, since the exact millisecond position need not be 7000.
        assertEquals(7, activity.progressbarControl.getProgress() / 1000);

        // A position of 12500 ms lies past the 10000 ms duration, so the display stops at the
        // duration and a full bar.
        shadowOf(player).setCurrentPosition(12500);
        waitFor(() -> text(activity.currentTimeText).equals("00:00:10"));
        assertEquals(10000, activity.progressbarControl.getProgress());
        // The sleep lets the poller make several passes at that one position before it is stopped.
        Thread.sleep(50);
        controller.pause();
        joinPollers();
        // Past the duration the poller posts once for each new position, not on every pass.
        for (int task = 0; task < 100 && activity.handler.hasMessages(0); task++) {
            // Runs the queued main-thread tasks one at a time; the cap of 100 ends the loop if the
            // posts never ran out.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Posted Runnables carry what = 0, so this asks whether any posted task is still waiting.
        assertFalse(activity.handler.hasMessages(0));
        // 3723000 ms is 1 h 2 min 3 s.
        assertEquals("01:02:03", TimeFormatter.format(3723000));
    }

    @Test
    public void completionRepeatsOrStopsAtTheEnd() throws InterruptedException {
        MediaPlayer player = startWithVideo();
        // With repeat on at 1.01x, 11 s of looper time runs past the 10 s end, and playback wraps
        // to an earlier position while still playing.
        click(R.id.repeatSwitch);
        click(R.id.buttonSpeedUp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() < 10000);

        // With repeat off the player stops exactly at 10000 and the button shows the paused text.
        click(R.id.repeatSwitch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(player.isPlaying());
        assertEquals(10000, player.getCurrentPosition());
        assertEquals(activity.getString(R.string.play_pause_paused), text(activity.playPauseButton));
        // The bar's move to the end comes through the poller thread, so it is awaited, not read at
        // once.
        waitFor(() -> activity.progressbarControl.getProgress() == 10000);
    }

    @Test
    public void theSwitchesAreSavedAndRestored() {
        startWithVideo();
        // Each switch is clicked: repeat once, screen lock once and playback speed three times, so
        // repeat and speed end on.
        click(R.id.repeatSwitch);
        click(R.id.screenLockSwitch);
        click(R.id.playbackSpeedSwitch);
        assertEquals(View.VISIBLE, activity.speedPanel.getVisibility());
        click(R.id.playbackSpeedSwitch);
        assertEquals(View.GONE, activity.speedPanel.getVisibility());
        click(R.id.playbackSpeedSwitch);

        controller.pause().stop().destroy();
        startWithVideo();
        assertTrue(activity.repeatSwitch.isChecked());
        // Screen lock was clicked yet starts unchecked after the restart, so unlike the other two
        // its state is not carried over.
        assertFalse(activity.screenLockSwitch.isChecked());
        assertTrue(activity.playbackSpeedSwitch.isChecked());
        assertEquals(View.VISIBLE, activity.speedPanel.getVisibility());
    }

    private void drag(float dx) {
        // One finger down at (10, 10), a single move of dx and an up, so the whole distance comes
        // in one event.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 10 + dx, 10);
        touch(MotionEvent.ACTION_UP, 10 + dx, 10);
    }

    /** Two fingers on the top edge, the second moving from one x to another in 100 px steps. */
    private void pinch(int fromX, int toX) {
        touch(MotionEvent.ACTION_DOWN, 0, 10);
        // Pointer index 1, shifted into the action bits, adds the second finger at fromX.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 10, fromX, 10);
        // Steps of 100 px toward toX, so fromX and toX must differ by a multiple of 100 or the
        // loop never meets toX. For example, 300 to 1600 moves through 300, 400 up to 1500, and
        // the last move lands on 1600.
        for (int x = fromX; x != toX; x += Integer.signum(toX - fromX) * 100) {
            touch(MotionEvent.ACTION_MOVE, 0, 10, x, 10);
        }
        touch(MotionEvent.ACTION_MOVE, 0, 10, toX, 10);
    }

    @Test
    public void tapsToggleTheControlsAndDragAndPinchMoveThePicture() {
        startWithVideo();
        // A tap hides visible controls, and the next tap shows them again.
        tap(10, 10);
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());
        tap(10, 10);
        assertEquals(View.VISIBLE, activity.controlsLayout.getVisibility());

        View surface = activity.myVideoSurface;
        int left = surface.getLeft();
        int width = surface.getWidth();
        // Before screenLockSwitch is clicked, neither a drag nor a pinch moves or resizes the
        // surface.
        drag(50);
        pinch(300, 1600);
        assertEquals(left, surface.getLeft());
        assertEquals(width, surface.getWidth());

        // After the click the same 50 px drag moves the surface's left edge by 50, and the
        // controls end hidden.
        click(R.id.screenLockSwitch);
        drag(50);
        assertEquals(left + 50, surface.getLeft());
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());
        // A slow drag, each move below the touch slop, is still a drag and shows no controls.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        for (int x = 11; x <= 60; x++) {
            touch(MotionEvent.ACTION_MOVE, x, 10);
        }
        touch(MotionEvent.ACTION_UP, 60, 10);
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());
        // Reset puts the surface back in the middle: left = (canvasWidth - width) / 2.
        click(R.id.buttonReset);
        assertEquals((activity.canvasWidth - width) / 2, surface.getLeft());

        // Pinching out to 1600 stops the width at 1920 times maxScaleFactor, and pinching in to
        // 200 stops at the fitted 1920 times fitRatio, so the scale is clamped both ways.
        pinch(300, 1600);
        assertEquals((int) (1920 * activity.maxScaleFactor), surface.getWidth());
        pinch(1600, 200);
        assertEquals((int) (1920 * activity.fitRatio), surface.getWidth());
    }

    @Test
    public void theMenuOpensThePickerAndThePrivacyPolicy() {
        startWithVideo();
        click(R.id.buttonMenu);
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
        // getNextStartedActivity and getNextStartedActivityForResult each consume the intent they
        // return, so each read sees only the intent from the click just before it.
        click(R.id.buttonVideoUri);
        assertEquals("video/*", shadowOf(activity).getNextStartedActivityForResult().intent.getType());
        click(R.id.topRedirectButton);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), browser.getDataString());
    }

    @Test
    @Config(qualifiers = "w600dp-h1000dp")
    public void aPauseOrRotationRebuildsTheBannerAtTheNextInteraction() {
        startWithVideo();
        ViewGroup container = activity.videoContainer;
        MediaPlayer first = activity.myPlayer;
        // A pause removes the banner, and resume alone does not add it back.
        controller.pause().resume();
        assertEquals(0, container.getChildCount());
        // Opening and closing the menu counts as the interaction that rebuilds the banner.
        click(R.id.buttonMenu);
        click(R.id.buttonMenu);
        // The surface comes back with the activity: the player it replaces is released.
        createSurface();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(shadowOf(activity.myPlayer).isPrepared());
        // The banner's minimum width of 600 matches the screen width from the qualifiers.
        assertEquals(1, container.getChildCount());
        TextView banner = (TextView) container.getChildAt(0);
        assertEquals(600, banner.getMinWidth());
        assertEquals(77, banner.getMinHeight());
        // Each pause removes the banner again.
        controller.pause();
        assertEquals(0, container.getChildCount());
        controller.resume();

        // After the configuration change the root is laid out at 1000x600, and a global layout
        // pass recomputes the canvas. 1000 / 1920 = 0.521 is smaller than 600 / 1080 = 0.556, so
        // the height is (int) (1080 × 0.521) = 562.
        controller.configurationChange();
        activity.layoutRoot.layout(0, 0, 1000, 600);
        activity.layoutRoot.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(600, activity.canvasHeight);
        assertEquals((int) (1080 * (1000 / 1920f)), activity.myVideoSurface.getLayoutParams().height);
        click(R.id.buttonMenu);
        assertEquals(1, container.getChildCount());

        MediaPlayer player = activity.myPlayer;
        // Destroy releases the player into END, clears myPlayer and detaches the banner view.
        controller.pause().stop().destroy();
        assertNull(activity.myPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(banner.getParent());
    }
}
