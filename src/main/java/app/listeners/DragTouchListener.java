/*
 * Drags the video surface with one finger and, unless the screen lock switch is on, passes every
 * event to the pinch detector. On down it hides the controls, the scroll view and a visible video
 * container, clears the moved flag and records the start point. Each move shifts the surface by
 * the change since the previous event, and sets the flag once the total travel reaches the slop.
 * On up, state 0 restores the controls and switches to the player panel; the player or main-menu
 * panel goes back to state 0.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.gmail.aureo.francesca.justavideoplayer.MainActivity;

public final class DragTouchListener implements View.OnTouchListener {

    public int lastX, lastY, downX, downY;
    public final MainActivity activity;

    public DragTouchListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        activity.setupAdBanner();
        // Touches are consumed without handling in state 21.
        if (activity.uiState == MainActivity.VIDEO_PANEL) return true;

        int currentX = (int) event.getRawX();
        int currentY = (int) event.getRawY();

        if (!activity.screenLockSwitch.isChecked()) {
            activity.scaleGestureDetector.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (activity.uiState == 0) {
                    // playPausePrevState is true only if the finger travelled at least the slop
                    // since down, so a drag does not bring the controls back.
                    if (!activity.playPausePrevState) {
                        activity.controlsLayout.setVisibility(View.VISIBLE);
                        activity.videoContainer.setVisibility(View.VISIBLE);
                        activity.uiState = MainActivity.PLAYER_PANEL;
                    }
                } else if (activity.uiState == MainActivity.PLAYER_PANEL || activity.uiState == MainActivity.MAIN_MENU_PANEL) {
                    activity.uiState = 0;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                activity.controlsLayout.setVisibility(View.GONE);
                activity.scrollView.setVisibility(View.GONE);
                if (activity.videoContainer.getVisibility() == View.VISIBLE) {
                    activity.videoContainer.setVisibility(View.INVISIBLE);
                }
                activity.playPausePrevState = false;
                downX = currentX;
                downY = currentY;
                break;

            case MotionEvent.ACTION_MOVE:
                if (!activity.screenLockSwitch.isChecked()) {
                    int dx = currentX - lastX;
                    int dy = currentY - lastY;
                    int newLeft = activity.myVideoSurface.getLeft() + dx;
                    int newTop = activity.myVideoSurface.getTop() + dy;
                    activity.myVideoSurface.layout(
                            newLeft, newTop,
                            newLeft + activity.myVideoSurface.getWidth(),
                            newTop + activity.myVideoSurface.getHeight());

                    // Distance from the touch-down point, so slow drags count too: 3 across and 4
                    // down give 7, compared with touchSlop.
                    if (Math.abs(currentX - downX) + Math.abs(currentY - downY) >= activity.mTouchSlop) {
                        activity.playPausePrevState = true;
                    }
                }
                break;
        }

        // Updated after every event, down included, so the first move is measured from the
        // touch-down point and not from a stale position.
        lastX = currentX;
        lastY = currentY;
        // Returning false lets the view's own touch handling run as well.
        return false;
    }
}
