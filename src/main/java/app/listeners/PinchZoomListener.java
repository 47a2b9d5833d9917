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
        // Scale compounds across events and is clamped to baseScale through maxScale.
        activity.fitScale *= factor;
        if (activity.fitScale > activity.maxScale) {
            activity.fitScale = activity.maxScale;
        } else if (activity.fitScale < activity.baseScale) {
            activity.fitScale = activity.baseScale;
        }
        int scaledWidth = (int) (activity.videoWidth * activity.fitScale);
        int scaledHeight = (int) (activity.videoHeight * activity.fitScale);
        // Centres the surface; container 1080 and scaled width 1200 give left -60, splitting the
        // overflow evenly.
        int left = (activity.containerWidth - scaledWidth) / 2;
        int top = (activity.containerHeight - scaledHeight) / 2;
        activity.videoSurface.layout(left, top, left + scaledWidth, top + scaledHeight);
        return true;
    }
}
