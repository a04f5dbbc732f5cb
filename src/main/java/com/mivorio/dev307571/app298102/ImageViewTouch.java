/*
 * Adds gestures on top of ImageViewTouchBase. Every touch event goes first to a pinch detector
 * wired through ZoomGestureListener and TouchZoomListener, then to a standard GestureDetector with
 * GalleryGestureListener. Double taps step the zoom through doubleTapTarget and zoomTo, which
 * posts a ZoomAnimationRunnable on the base's animation handler, and flings post a
 * FlingAnimationRunnable only when zoomed in. pinchZoomed is cleared at the start of each touch,
 * while doubleTapDirection carries over from one tap to the next.
 */
package com.mivorio.dev307571.app298102;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Image view zoomed by pinch and double tap, panned by scroll and fling.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    /**
     * The scale the gestures build on.
     */
    float currentScale = 1.0f;

    /**
     * Direction of the next double tap: 1 zooms in, -1 goes back to 1.
     */
    int doubleTapDirection = 1;

    /**
     * True once a pinch zoomed during the current touch.
     */
    boolean pinchZoomed;

    /**
     * Pinch detector.
     */
    MultiTouchGestureDetector pinchDetector;

    /**
     * Tap, double tap, scroll, fling and long press detector.
     */
    private GestureDetector gestureDetector;

    public ImageViewTouch(final Context context) {
        this(context, null);
    }

    public ImageViewTouch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.pinchDetector = new MultiTouchGestureDetector(context, new ZoomGestureListener(new TouchZoomListener(this)));
        // The listener is also taken as the double tap listener, since it implements both.
        this.gestureDetector = new GestureDetector(context, new GalleryGestureListener(this));
    }

    /**
     * Scale a double tap goes to: doubling up to the max zoom, then back to 1.
     * @param scale The current scale.
     * @param maxZoom The max zoom.
     * @return The target scale.
     */
    final float doubleTapTarget(final float scale, final float maxZoom) {
        // A scale just below the max, as left by float rounding, counts as the max.
        if (this.doubleTapDirection == 1 && scale < maxZoom * 0.999f) {
            // With a max zoom of 3, a tap at 1 goes to 2. The next goes to 3, because 4 would pass
            // the max, and flips the direction. The third goes back to 1.
            if (scale * 2.0f <= maxZoom) {
                return scale * 2.0f;
            }
            this.doubleTapDirection = -1;
            return maxZoom;
        }
        // Reached at the max or on the way down; the next double tap zooms in again.
        this.doubleTapDirection = 1;
        return 1.0f;
    }

    /**
     * Animate the zoom to a scale about a point.
     * @param scale The target scale.
     * @param centerX X of the fixed point, in view coordinates.
     * @param centerY Y of the fixed point, in view coordinates.
     * @param durationMs Duration in milliseconds.
     */
    final void zoomTo(final float scale, final float centerX, final float centerY, final float durationMs) {
        final float startScale = getScale();
        // The rate is the scale change per millisecond; going from 1 to 2 over 200 ms gives 0.005.
        this.animationHandler.post(new ZoomAnimationRunnable(this, durationMs, System.currentTimeMillis(), startScale, (scale - startScale) / durationMs, centerX, centerY));
    }

    /**
     * Animate a fling by dx, dy; only when zoomed in.
     */
    final void fling(final float dx, final float dy) {
        // At the fitted scale of 1 or below, no fling animation starts.
        if (getScale() > 1.0f) {
            this.animationHandler.post(new FlingAnimationRunnable(this, System.currentTimeMillis(), dx, dy));
        }
    }

    /**
     * Called after a long click.
     */
    static void logLongClick() {
        Log.d("ImageViewTouch", "Long click");
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Cleared at the start of each touch sequence, so a pinch in one gesture does not
            // carry into the next.
            this.pinchZoomed = false;
        }
        this.pinchDetector.onTouchEvent(event);
        // The detector sees the pinch's events too, so a second finger cancels a pending tap;
        // GalleryGestureListener ignores scrolls and flings while a pinch is in progress.
        this.gestureDetector.onTouchEvent(event);
        // Claims every event, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
