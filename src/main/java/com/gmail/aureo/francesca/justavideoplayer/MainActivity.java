/*
 * Runs a single-screen video player. surfaceCreated builds a MediaPlayer for trackUri on the
 * SurfaceView and prepares it. onPrepared then fits the surface to the canvas, restores the saved
 * switch states and shows the playback controls. Play, pause and speed changes all go through the
 * PlaybackParams speed: 0 means paused, and applyPlaybackSpeed clamps, shows and saves any other
 * speed. uiState records which panel is visible, while screenState and the global layout listener
 * together mark when setupAdBanner must rebuild the banner after a rotation or a pause.
 */
package com.gmail.aureo.francesca.justavideoplayer;

import L.E_2;

import app.listeners.DragTouchListener;
import app.listeners.InputContentReceiver;
import app.listeners.LayoutListener;
import app.listeners.PinchZoomListener;
import app.listeners.PositionPollThread;
import app.listeners.WindowInsetsPadder;

import tasks.BackgroundTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.J_2;
import androidx.activity.K_2;
import androidx.activity.o_2;
import androidx.activity.p_2;
import androidx.activity.q_2;
import androidx.activity.r_2;
import androidx.activity.s_2;
import androidx.activity.t_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.y_2;
import androidx.lifecycle.Lifecycle;

import c.g;
import c.k_2;

import com.google.android.gms.internal.ads.dk;

import d.b_2;

import f.f_2;

import java.io.IOException;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

import t1.TimeFormatter;

public class MainActivity extends f_2 implements
		View.OnClickListener, SeekBar.OnSeekBarChangeListener,
		CompoundButton.OnCheckedChangeListener,SurfaceHolder.Callback,MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener {

	/**
	 * Values for uiState. PLAYER_PANEL is set once controls are shown, MAIN_MENU_PANEL by the menu
	 * button, and VIDEO_PANEL by surfaceCreated before any video is prepared; onPause skips
	 * pausing while it is VIDEO_PANEL.
	 */
	public static final int PLAYER_PANEL = 10;
	public static final int MAIN_MENU_PANEL = 20;
	public static final int VIDEO_PANEL = 21;
	/**
	 * Values for screenState. CHANGED is set by onConfigurationChanged and EVALUATING by onPause;
	 * either one makes the next setupAdBanner call rebuild the banner, after which the state
	 * becomes SCREEN_ROTATION_EVALUATED.
	 */
	public static final int SCREEN_ROTATION_CHANGED = 1;
	public static final int SCREEN_ROTATION_EVALUATING = 2;
	private static final int SCREEN_ROTATION_EVALUATED = 10;

	public static final int FLAG = 0;

	public TextView versionText;
	public SurfaceView myVideoSurface;
	public TextView speedText;
	public SeekBar speedSeekBarControl;
	public TextView currentTimeText;
	public TextView durationText;
	public SeekBar progressbarControl;
	public Button playPauseButton;
	public Switch repeatSwitch;
	public Switch screenLockSwitch;
	public Switch playbackSpeedSwitch;
	public ScaleGestureDetector scaleGestureDetector;
	public Handler handler;
	/**
	 * Set in onCreate: field l holds the "FILE_SETTING_DATA" preferences and field m holds their
	 * editor, through which every settings write here commits.
	 */
	public dk preferences;
	public g activityResultLauncher;
	public MediaPlayer myPlayer;
	/**
	 * Taken from the player in onPrepared. Its speed doubles as the play state, 0 when paused and
	 * playbackSpeed / 100 when playing, so it must be set before any play, pause or speed action.
	 */
	public PlaybackParams myPlayerPlaybackParams;
	public M0.f_2 mAdView;
	public FrameLayout layoutRoot = null;
	public ConstraintLayout controlsLayout = null;
	public ConstraintLayout speedPanel = null;
	public ScrollView scrollView = null;
	public ConstraintLayout videoContainer = null;
	/**
	 * Resume point in milliseconds, passed to seekTo in onPrepared and reset to 0 when a different
	 * Uri is prepared.
	 */
	public int position = 0;
	/**
	 * Speed in hundredths, kept within 1..300 by applyPlaybackSpeed; 100 is normal speed, and the
	 * speed seek bar shows it as progress 0..299.
	 */
	public int playbackSpeed = 100;
	public Uri trackUri = null;
	public Uri prevTrackUri = null;
	public int uiState = VIDEO_PANEL;
	public int videoWidth = 0;
	public int videoHeight = 0;
    public int canvasWidth = 0;
    public int canvasHeight = 0;
    /**
     * Set by configureOrientationChangedMediaPlayer: fitRatio fits the whole video inside the
     * canvas, scaleFactor restarts from it and maxScaleFactor is three times it.
     */
    public float fitRatio = 1.0f;
    public float scaleFactor = 1.0f;
    public float maxScaleFactor = 3.0f;
    public int duration = 0;
    /**
     * Prevents a second PositionPollThread from starting; set true just before a thread starts and
     * cleared in onPause.
     */
    public boolean progressUpdaterRunning = false;
	public int screenState = 0;
    public boolean playPausePrevState = false;
	public String textDuration = "00:00:00";
	public float mTouchSlop = 0.0f;
	/**
	 * Added to the root view's tree observer in onCreate, onConfigurationChanged and onPause, and
	 * removed again by setupAdBanner.
	 */
	public final LayoutListener layoutListener = new LayoutListener(this, 0);
	public final DragTouchListener touchListener = new DragTouchListener(this);
	public final PinchZoomListener scaleListener = new PinchZoomListener(this);

	/**
	 * At end of playback, repeat restarts from 0 at the saved speed. Otherwise the speed drops to
	 * 0, so the play button later resumes through applyPlaybackSpeed, and the player is parked at
	 * duration with the menu container shown.
	 */
	public final void eventMediaPlayerCompletion() {
		if (repeatSwitch.isChecked()) {
			myPlayer.seekTo(0);
			applyPlaybackSpeed();
		} else {
			myPlayerPlaybackParams.setSpeed(0.0f);
			myPlayer.setPlaybackParams(myPlayerPlaybackParams);
			myPlayer.seekTo(duration);
			videoContainer.setVisibility(View.VISIBLE);
			playPauseButton.setText(R.string.play_pause_paused);
		}
	}

    /**
     * Called at the start of each user interaction handler. It rebuilds only when screenState is
     * CHANGED or EVALUATING, so once the state is evaluated, later calls cost only the state
     * check.
     */
    public final void setupAdBanner(){
		if (screenState == SCREEN_ROTATION_CHANGED || screenState == SCREEN_ROTATION_EVALUATING) {

			// The banner being replaced is destroyed, not only detached.
			if (mAdView != null) {
				mAdView.a();
			}
			mAdView = new M0.f_2(this);
			// Step 1 - Determine the screen width (less decorations) to use for the ad.
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);

			float widthPixels = outMetrics.widthPixels;
			float density = outMetrics.density;

			int adWidth = 0;
			// Before the container has been laid out its width is 0, so the display width is used
			// instead; either value is converted from pixels to dp, e.g. 1080 px at density 3
			// gives 360.
			if(videoContainer.getWidth() == 0.0f){
				adWidth = (int) (widthPixels / density);
			}else{
				adWidth = (int) (videoContainer.getWidth() / density);
			}

			// Step 2 - Determine the adaptive ad size from the screen height and the ad width.
			Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
			DisplayMetrics displayMetrics;
			int screenHeightDp;
			if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
					&& resources.getConfiguration() != null) {
				screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
			} else {
				// -1 marks an unknown screen height and selects the fixed fallback size below.
				screenHeightDp = -1;
			}

			M0.e_2 adSize;
			if (screenHeightDp == -1) {
				adSize = M0.e_2.k;
			} else {
				// The height follows the width, is capped at 15% of the screen height or 90,
				// whichever is smaller, and is never below 50. Example: width 360 and screen
				// height 780 dp give round(360 / 320 * 50) = 56, with a cap of min(90, 117) = 90,
				// so the height is 56.
				int maxAdHeight = Math.min(90, Math.round(screenHeightDp * 0.15f));
				int adHeight;
				if (adWidth > 655) {
					adHeight = Math.round(adWidth / 728.0f * 90.0f);
				} else if (adWidth > 632) {
					adHeight = 81;
				} else if (adWidth > 526) {
					adHeight = Math.round(adWidth / 468.0f * 60.0f);
				} else if (adWidth > 432) {
					adHeight = 68;
				} else {
					adHeight = Math.round(adWidth / 320.0f * 50.0f);
				}
				adHeight = Math.max(Math.min(adHeight, maxAdHeight), 50);
				adSize = new M0.e_2(adWidth, adHeight);
			}

			adSize.d = true;
			mAdView.setAdSize(adSize);
			mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

			// onConfigurationChanged and onPause empty this container before setting the
			// screenState that leads to this rebuild.
			videoContainer.addView(mAdView);

			M0.d_2 adRequest = new M0.d_2(new C1.a_2(8));
			mAdView.b(adRequest);

		}
		// Runs even when nothing was rebuilt. The first call after onCreate, with screenState
		// still 0, creates no banner but marks the state evaluated and removes the listener added
		// in onCreate.
		if(this.screenState != SCREEN_ROTATION_EVALUATED) {
			this.screenState = SCREEN_ROTATION_EVALUATED;
			layoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
		}
    }

	/**
	 * Clamps, shows, applies and saves playbackSpeed, and also serves as the resume action, since
	 * any speed set here is nonzero. Example: 150 gives seek bar progress 149, factor 1.5 and text
	 * "1.50" followed by the suffix string.
	 */
	public final void applyPlaybackSpeed() {

		if (playbackSpeed < 1) {
			playbackSpeed = 1;
		} else if (playbackSpeed > 300) {
			playbackSpeed = 300;
		}

		speedSeekBarControl.setProgress(playbackSpeed - 1);

		// Starting playback also starts position polling, at most once until onPause clears the
		// flag.
		if (!progressUpdaterRunning) {
			progressUpdaterRunning = true;
			Thread progressUpdater = new PositionPollThread(this);
			progressUpdater.start();
		}

		float playbackSpeedFactor = (float) playbackSpeed / 100;

		myPlayerPlaybackParams.setSpeed(playbackSpeedFactor);
		myPlayer.setPlaybackParams(myPlayerPlaybackParams);

		playPauseButton.setText(R.string.play_pause_playing);

		String playbackSpeedUnformatted = String.format("%.2f", playbackSpeedFactor);
		speedText.setText(playbackSpeedUnformatted + this.getResources().getString(R.string.playback_speed_factor_text));

		SharedPreferences.Editor editor = preferences.m;
		editor.putInt("playback_speed", playbackSpeed);
		// commit() writes synchronously, so the speed is stored before the method returns.
		editor.commit();
	}

	/**
	 * Uses the video size read in onPrepared and the current canvas size. The smaller ratio wins
	 * so the whole frame fits: a 1080x1920 canvas and a 1920x1080 video give 0.5625 against 1.78,
	 * so the size is 1080x607 with margins 0 and 656.
	 */
	public final void configureOrientationChangedMediaPlayer(){
		float horizFitRatio = (float) canvasWidth / videoWidth;
		float vertFitRatio = (float) canvasHeight / videoHeight;
		if (horizFitRatio < vertFitRatio) {
			fitRatio = horizFitRatio;
		} else {
			fitRatio = vertFitRatio;
		}

		int newWidth = (int) (videoWidth * fitRatio);
		int newHeight = (int) (videoHeight * fitRatio);
		int layoutHMargin = (canvasWidth - newWidth) / 2;
		int layoutVMargin = (canvasHeight - newHeight) / 2;

		ViewGroup.MarginLayoutParams playerLayout = new LinearLayout.LayoutParams(newWidth, newHeight);
		playerLayout.setMargins(layoutHMargin, layoutVMargin, newWidth + layoutHMargin, newHeight + layoutVMargin);
		myVideoSurface.setLayoutParams(playerLayout);

		// Resetting scaleFactor here discards any pinch zoom, and the zoom limit becomes three
		// times the fitted size.
		scaleFactor = fitRatio;
		maxScaleFactor = scaleFactor * 3.0f;
	}

	/**
	 * Saves each switch under its own key. Turning on the speed switch also hides the menu and
	 * shows the player panel with the speed controls.
	 */
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		setupAdBanner();

		if (buttonView.getId() == R.id.playbackSpeedSwitch) {
			if (isChecked) {
				scrollView.setVisibility(View.GONE);
				speedPanel.setVisibility(View.VISIBLE);
				controlsLayout.setVisibility(View.VISIBLE);
				videoContainer.setVisibility(View.VISIBLE);
				uiState = PLAYER_PANEL;
			} else {
				speedPanel.setVisibility(View.GONE);
			}
			SharedPreferences.Editor editor = preferences.m;
			editor.putBoolean("playback_speed_switch", isChecked);
			editor.commit();
		} else if (buttonView.getId() == R.id.screenLockSwitch) {
			SharedPreferences.Editor editor = preferences.m;
			editor.putBoolean("screen_lock_switch", isChecked);
			editor.commit();
		} else if (buttonView.getId() == R.id.repeatSwitch) {
			SharedPreferences.Editor editor = preferences.m;
			editor.putBoolean("repeat_switch", isChecked);
			editor.commit();
		}
	}

    /**
     * Each button is routed here by view id. The speed buttons step by 0.01 and rely on
     * applyPlaybackSpeed to clamp at 1 and 300.
     */
    @Override
    public void onClick(View v) {

		setupAdBanner();

		int id = v.getId();
		if (id == R.id.buttonSpeedDown) {
            playbackSpeed = playbackSpeed - 1;
            applyPlaybackSpeed();
        } else if (id == R.id.buttonSpeedUp) {
            playbackSpeed = playbackSpeed + 1;
            applyPlaybackSpeed();
        } else if (id == R.id.buttonReset) {
			// Center the video surface inside the canvas, keeping its current size.
			int width = myVideoSurface.getWidth();
			int height = myVideoSurface.getHeight();
			int left = (canvasWidth - width) / 2;
			int top = (canvasHeight - height) / 2;
			myVideoSurface.layout(left, top, width + left, height + top);
        } else if (id == R.id.buttonPlayPause) {
            // A speed of 0 is the paused state. Resuming goes through applyPlaybackSpeed so the
            // saved speed is reused.
            if (myPlayerPlaybackParams.getSpeed() != 0.0f) {
				myPlayerPlaybackParams.setSpeed(0.0f);
				myPlayer.setPlaybackParams(myPlayerPlaybackParams);
				playPauseButton.setText(R.string.play_pause_paused);
            } else {
				applyPlaybackSpeed();
            }
        } else if (id == R.id.buttonMenu) {
			controlsLayout.setVisibility(View.GONE);
			videoContainer.setVisibility(View.VISIBLE);
			scrollView.setVisibility(View.VISIBLE);
			uiState = MAIN_MENU_PANEL;
		}else if (id == R.id.topRedirectButton) {
			Uri uriUrl = Uri.parse(this.getResources().getString(R.string.privacy_policy_url));
			Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
			startActivity(launchBrowser);
		} else if (id == R.id.buttonVideoUri) {
			g launcher = this.activityResultLauncher;
			b_2 chooseMedia = b_2.a;
			k_2 request = new k_2();
			request.a = chooseMedia;
			launcher.L0(request);
        }
    }

	/**
	 * Styles the system bars, finds the views and wires their listeners, loads the saved speed
	 * into the speed controls, registers the picker result callback and launches it, then starts a
	 * BackgroundTask thread.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* system bars */
		Function1<Resources, Boolean> detectDarkMode = J_2.l;

		K_2 defaultStyle;
		K_2 defaultScrimStyle;
		defaultStyle = new K_2(0, 0, detectDarkMode);
		defaultScrimStyle = new K_2(o_2.a, o_2.b, detectDarkMode);

		View view = getWindow().getDecorView();

		boolean isLight = detectDarkMode.invoke(view.getResources());
		boolean isDark = detectDarkMode.invoke(view.getResources());

		v1.f_2 systemBarsImpl;
		// Picks the system bar helper by API level, checking the newest level first.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			systemBarsImpl = new t_2();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			systemBarsImpl = new s_2();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			systemBarsImpl = new r_2();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			systemBarsImpl = new q_2();
		} else {
			systemBarsImpl = new p_2();
		}

		systemBarsImpl.n0(defaultStyle, defaultScrimStyle,
				getWindow(), view, isLight, isDark);

		systemBarsImpl.a(getWindow());

		setContentView(R.layout.activity_main);

		View parent = findViewById(R.id.constraintLayout);

		WindowInsetsPadder windowInsetsPadderCallback = new WindowInsetsPadder(0);
		E_2.u(parent, windowInsetsPadderCallback);

		getWindow().getDecorView().setOnTouchListener(touchListener);

		this.scaleGestureDetector = new ScaleGestureDetector(this, scaleListener);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //not shutdown the screen if user does not make any actions

		layoutRoot = findViewById(R.id.constraintLayout);
		// The listener added here is removed by the first setupAdBanner call.
		layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);

		versionText = findViewById(R.id.versionText);

        myVideoSurface = findViewById(R.id.videoView);

        controlsLayout = findViewById(R.id.controlsLayout);
        controlsLayout.setVisibility(View.GONE);

        speedPanel = findViewById(R.id.speedPanel);
        speedPanel.setVisibility(View.GONE);

        Button speedDownButton = findViewById(R.id.buttonSpeedDown);
        speedDownButton.setOnClickListener(this);

		speedText = findViewById(R.id.playbackSpeedFactor);

        Button speedUpButton = findViewById(R.id.buttonSpeedUp);
        speedUpButton.setOnClickListener(this);

        speedSeekBarControl = findViewById(R.id.seekBarControl);
        // A maximum of 299 maps progress 0..299 onto playbackSpeed 1..300 through progress + 1.
        speedSeekBarControl.setMax(299);
		speedSeekBarControl.setOnSeekBarChangeListener(this);

        currentTimeText = findViewById(R.id.currentTime);

        durationText = findViewById(R.id.duration);

        progressbarControl = findViewById(R.id.progressbarControl);
        progressbarControl.setProgress(position);
		progressbarControl.setOnSeekBarChangeListener(this);

        Button fitZoomButton = findViewById(R.id.buttonReset);
        fitZoomButton.setOnClickListener(this);

        playPauseButton = findViewById(R.id.buttonPlayPause);
        playPauseButton.setOnClickListener(this);

		Button menuButton = findViewById(R.id.buttonMenu);
		menuButton.setOnClickListener(this);

        scrollView = findViewById(R.id.scrollView0);
        scrollView.setVisibility(View.GONE);

		Button topRedirectButton = findViewById(R.id.topRedirectButton);
		topRedirectButton.setOnClickListener(this);

		repeatSwitch = findViewById(R.id.repeatSwitch);
		repeatSwitch.setOnCheckedChangeListener(this);
		repeatSwitch.setVisibility(View.GONE);

		screenLockSwitch = findViewById(R.id.screenLockSwitch);
		// Starts checked, matching the default of true used when onPrepared reads
		// screen_lock_switch.
		screenLockSwitch.setChecked(true);
		screenLockSwitch.setOnCheckedChangeListener(this);
		screenLockSwitch.setVisibility(View.GONE);

		playbackSpeedSwitch = findViewById(R.id.playbackSpeedSwitch);
		playbackSpeedSwitch.setOnCheckedChangeListener(this);
		playbackSpeedSwitch.setVisibility(View.GONE);

		Button videoUriButton = findViewById(R.id.buttonVideoUri);
		videoUriButton.setOnClickListener(this);

		videoContainer = findViewById(R.id.semiscrollShell);
		// INVISIBLE rather than GONE keeps the container's layout space, so it is measured before
		// it is shown.
		videoContainer.setVisibility(View.INVISIBLE);

		String packageName = this.getPackageName();
		PackageManager packageManager = this.getPackageManager();
		PackageInfo info;
		try {
			info = packageManager.getPackageInfo(
					packageName,
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			// The checked lookup exception for the app's own package is rethrown unchecked.
			throw new RuntimeException(e);
		}
		versionText.setText(getResources().getString(R.string.main_version,this.getResources().getString(R.string.app_nickname),info.versionName));

		myVideoSurface.getHolder().addCallback(this);

		handler = new Handler(); /* main thread */

		dk settings = new dk(3, false);
		SharedPreferences sharedPreferences = getSharedPreferences("FILE_SETTING_DATA", Context.MODE_PRIVATE);
		settings.l = sharedPreferences;
		settings.m = sharedPreferences.edit();
		this.preferences = settings;

		// Falls back to 100, i.e. 1.00x, when no speed has been saved.
		playbackSpeed = sharedPreferences.getInt("playback_speed", 100);

		speedSeekBarControl.setProgress(playbackSpeed - 1);

        String playbackSpeedUnformatted =
        		String.format("%.2f",
                (float) playbackSpeed / 100);
        speedText.setText(playbackSpeedUnformatted + this.getResources().getString(R.string.playback_speed_factor_text));

        ViewConfiguration viewConfiguration = ViewConfiguration.get(this);
        mTouchSlop = viewConfiguration.getScaledTouchSlop();

		// Register the video picker result callback with the activity result registry.
		y_2 activityResultContract = new y_2(1);
		InputContentReceiver callback = new InputContentReceiver(this);
		androidx.activity.l_2 registry = this.s;
		String key = "activity_rq#" + r.getAndIncrement();
		androidx.lifecycle.t_2 lifecycle = this.k;
		// Registration must happen before STARTED; onCreate runs while the activity is only
		// CREATED, so this check passes here.
		if (lifecycle.c.compareTo(Lifecycle.State.STARTED) >= 0) {
			throw new IllegalStateException(
					"LifecycleOwner " + this + " is attempting to " +
							"register while current state is " + lifecycle.c +
							". LifecycleOwners must call register before they are STARTED.");
		}

		registry.d(key);

		LinkedHashMap<String, c.e_2> keyToCallback = registry.c;

		// Reuses the entry already stored for this key, or creates one bound to this lifecycle;
		// the observer is added to it, and the entry is stored back under the key.
		c.e_2 wrapped = keyToCallback.get(key);

		if(wrapped == null){
			wrapped = new c.e_2(lifecycle);
		}

		c.c_2 observerWrapper = new c.c_2(registry, key, callback, activityResultContract);
		wrapped.a.a(observerWrapper);
		wrapped.b.add(observerWrapper);

		keyToCallback.put(key, wrapped);

		g launcher = activityResultLauncher = new g(registry, key, activityResultContract);

		// Ask for a video as soon as the activity starts.
		b_2 chooseMedia = b_2.a;
		k_2 request = new k_2();
		request.a = chooseMedia;
		launcher.L0(request);

		new Thread(new BackgroundTask(this, 2)).start();

    }

	/**
	 * Runs once preparation ends. It fits the surface, seeks to the saved position, sets up the
	 * progress bar and duration text, restores the three switches from preferences, and shows the
	 * player controls.
	 */
	@Override
	public final void onPrepared(MediaPlayer mp) {
		this.videoWidth = mp.getVideoWidth();
		this.videoHeight = mp.getVideoHeight();

		configureOrientationChangedMediaPlayer();

		mp.seekTo(position);

		this.duration = mp.getDuration();
		this.textDuration = TimeFormatter.format(duration);

		progressbarControl.setMax(this.duration);
		progressbarControl.setProgress(position);

		durationText.setText(textDuration);

		scrollView.setVisibility(View.GONE);
		repeatSwitch.setVisibility(View.VISIBLE);
		screenLockSwitch.setVisibility(View.VISIBLE);
		playbackSpeedSwitch.setVisibility(View.VISIBLE);

		// Because the listeners were attached in onCreate, each setChecked that changes a value
		// runs onCheckedChanged, which writes the same value back and, for the speed switch, shows
		// the player panel.
		if (preferences.l.getBoolean("repeat_switch", false)) {
			repeatSwitch.setChecked(true);
		}else{
			repeatSwitch.setChecked(false);
		}
		if (preferences.l.getBoolean("screen_lock_switch", true)) {
			screenLockSwitch.setChecked(true);
		}else{
			screenLockSwitch.setChecked(false);
		}
		if (preferences.l.getBoolean("playback_speed_switch", false)) {
			playbackSpeedSwitch.setChecked(true);
			speedPanel.setVisibility(View.VISIBLE);
		}else{
			playbackSpeedSwitch.setChecked(false);
		}

		myPlayerPlaybackParams = mp.getPlaybackParams();

		controlsLayout.setVisibility(View.VISIBLE);
		uiState = PLAYER_PANEL;
	}

	/**
	 * Dragging the progress bar starts the poll thread if playback has not already started it.
	 */
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		setupAdBanner();
		if (seekBar.getId() == R.id.progressbarControl && !progressUpdaterRunning) {
			progressUpdaterRunning = true;
			Thread progressUpdater = new PositionPollThread(this);
			progressUpdater.start();
		}
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		this.eventMediaPlayerCompletion();
	}

	/**
	 * Removes the banner and re-adds the layout listener; screenState CHANGED makes the next
	 * setupAdBanner call rebuild the banner at the new width.
	 */
	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		this.screenState = SCREEN_ROTATION_CHANGED;
		layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
		videoContainer.removeAllViews();
	}

	/**
	 * The player is released and the field cleared, so the null checks elsewhere skip it.
	 */
	@Override
	public final void onDestroy() {
		if (myPlayer != null) {
			myPlayer.release();
			myPlayer = null;
		}

		if (mAdView != null) {
			mAdView.a();
		}

		super.onDestroy();
	}

	/**
	 * Pauses only when a video is showing and playing. It then clears the poll flag and, as on
	 * rotation, removes the banner and marks it for rebuild.
	 */
	@Override
	public final void onPause() {
		if (uiState != VIDEO_PANEL && myPlayerPlaybackParams.getSpeed() != 0.0f) {
			myPlayerPlaybackParams.setSpeed(0.0f);
			myPlayer.setPlaybackParams(myPlayerPlaybackParams);
			playPauseButton.setText(R.string.play_pause_paused);
		}
		progressUpdaterRunning = false;
		screenState = SCREEN_ROTATION_EVALUATING;
		layoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		videoContainer.removeAllViews();
		super.onPause();
	}

    /**
     * Only user drags act. The speed bar sets playbackSpeed to progress + 1 and skips unchanged
     * values (progress 149 gives 150), and the progress bar seeks the player. The setProgress call
     * in applyPlaybackSpeed arrives with fromUser false, so it doesn't loop back here.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
       	if(fromUser){
			if(seekBar.getId() == R.id.seekBarControl) {
				if (playbackSpeed != progress + 1) {
					playbackSpeed = progress + 1;
					applyPlaybackSpeed();
				}
			}else if (seekBar.getId() == R.id.progressbarControl) {
				myPlayer.seekTo(progress);
			}
		}
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	/**
	 * Shrinks the surface to 1x1, shows only the menu and rebuilds the player for trackUri; the
	 * controls return in onPrepared.
	 */
	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		ViewGroup.MarginLayoutParams playerLayout = new LinearLayout.LayoutParams(1, 1);
		playerLayout.setMargins(-1, -1, 1, 1);
		myVideoSurface.setLayoutParams(playerLayout);

		controlsLayout.setVisibility(View.GONE);
		repeatSwitch.setVisibility(View.GONE);
		screenLockSwitch.setVisibility(View.GONE);
		playbackSpeedSwitch.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);
		videoContainer.setVisibility(View.VISIBLE);
		uiState = VIDEO_PANEL;

		// A new player is created each time the surface is created, and the one it replaces is
		// released. With no Uri chosen yet, it stays without a data source and only the menu is
		// shown.
		if (myPlayer != null) {
			myPlayer.release();
		}
		myPlayer = new MediaPlayer();

		if (trackUri != null) {
			try {
				myPlayer.setDataSource(getApplicationContext(), trackUri);

				PlaybackParams initialPlaybackParams = new PlaybackParams();
				myPlayer.setPlaybackParams(initialPlaybackParams.setSpeed(1.0001f));

				myPlayer.setDisplay(holder); //render the video to the given Surface
				// prepare() is synchronous. A Uri that can't be opened is reported and leaves only
				// the menu shown.
				myPlayer.prepare();

				myPlayer.setOnPreparedListener(this);
				myPlayer.setOnCompletionListener(this);

				// References are compared, so a new Uri object counts as a new track and restarts
				// from 0; otherwise position is kept for the re-prepared player.
				if (trackUri != prevTrackUri) {
					position = 0;
					currentTimeText.setText(TimeFormatter.format(0));
				}

				prevTrackUri = trackUri;

			} catch (IOException e) {
				Toast.makeText(this, R.string.video_error, Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {

	}
}
