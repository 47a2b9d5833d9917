/*
 * Scales the video surface with pinch gestures and keeps it centred in the canvas.
 */
package app.listeners;

import android.view.ScaleGestureDetector;

import com.gmail.aureo.francesca.justavideoplayer.MainActivity;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final MainActivity activity;

    public PinchZoomListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        // The running scale is clamped between fitRatio and maxScaleFactor. For example,
        // videoWidth 640 at scale 1.5 gives a width of 960; with canvasWidth 1080, left is (1080 -
        // 960) / 2 = 60. A surface larger than the canvas gets a negative left.
        activity.scaleFactor *= factor;
        if (activity.scaleFactor > activity.maxScaleFactor) {
            activity.scaleFactor = activity.maxScaleFactor;
        } else if (activity.scaleFactor < activity.fitRatio) {
            activity.scaleFactor = activity.fitRatio;
        }
        int scaledWidth = (int) (activity.videoWidth * activity.scaleFactor);
        int scaledHeight = (int) (activity.videoHeight * activity.scaleFactor);
        int left = (activity.canvasWidth - scaledWidth) / 2;
        int top = (activity.canvasHeight - scaledHeight) / 2;
        activity.myVideoSurface.layout(left, top, left + scaledWidth, top + scaledHeight);
        // Returning true makes the detector measure the next factor from this event, which is why
        // factors are multiplied together.
        return true;
    }
}
