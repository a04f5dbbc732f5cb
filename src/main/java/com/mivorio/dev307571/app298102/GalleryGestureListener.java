/*
 * Turns gestures on an ImageViewTouch into zoom, pan and click actions. A double tap zooms toward
 * a target scale; fling and scroll move the image only while no pinch is in progress. A long press
 * fires a long click unless the user has pinch-zoomed, and a confirmed single tap performs a
 * click. The handlers read and write the view's currentScale, pinchZoomed and pinchDetector, which
 * the pinch zoom path shares.
 */
package com.mivorio.dev307571.app298102;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener implementation
 */
final class GalleryGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * The view being handled.
     */
    final ImageViewTouch imageView;

    /**
     * Create listener for use
     * @param photoView The image view being handled
     */
    GalleryGestureListener(final ImageViewTouch photoView) {
        super();
        this.imageView = photoView;
    }

    /**
     * @see android.view.GestureDetector.OnDoubleTapListener#onDoubleTap(android.view.MotionEvent)
     */
    @Override
    public final boolean onDoubleTap(final MotionEvent e) {
        final float scale = this.imageView.getScale();
        final float targetScale = this.imageView.doubleTapTarget(scale, this.imageView.getMaxZoom());
        // Clamps the target into [0.9, max zoom]: with a max of 4, a target of 0.5 becomes 0.9 and
        // 6 becomes 4. The value goes into currentScale before zooming, so later pinches scale
        // from it.
        final float newScale = Math.min(this.imageView.getMaxZoom(), Math.max(targetScale, 0.9f));
        this.imageView.currentScale = newScale;
        this.imageView.zoomTo(newScale, e.getX(), e.getY(), 200.0f);
        this.imageView.invalidate();
        return super.onDoubleTap(e);
    }

    /**
     * @see android.view.GestureDetector.OnGestureListener#onFling(android.view.MotionEvent, android.view.MotionEvent, float, float)
     */
    @Override
    public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        boolean result = false;
        // Flings with no down event or with more than one pointer are ignored and reported as unhandled.
        if (e1 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        } else if (imageView.pinchDetector.isInProgress()) {
            return false;
        } else {
            // The velocity is divided by 3 before flinging, so a 3000 px/s fling is passed on as
            // 1000.
            this.imageView.fling(velocityX / 3.0f, velocityY / 3.0f);
            this.imageView.invalidate();
            result = super.onFling(e1, e2, velocityX, velocityY);
        }
        return result;
    }

    /**
     * @see android.view.GestureDetector.OnGestureListener#onLongPress(android.view.MotionEvent)
     */
    @Override
    public final void onLongPress(final MotionEvent e) {
        super.onLongPress(e);
        // A long press that follows a pinch zoom is not reported as a long click.
        if (!this.imageView.pinchZoomed) {
            this.imageView.performLongClick();
            ImageViewTouch.logLongClick();
        }
    }

    /**
     * @see android.view.GestureDetector.OnGestureListener#onScroll(android.view.MotionEvent, android.view.MotionEvent, float, float)
     */
    @Override
    public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        boolean result = false;
        if (e1 == null || e2 == null) {
            return false;
        } else if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        } else if (imageView.pinchDetector.isInProgress()) {
            return false;
        } else if (this.imageView.getScale() == 1.0f) {
            return false;
        } else {
            // The distances are negated because GestureDetector reports them as the previous
            // position minus the current one.
            this.imageView.panBy(-distanceX, -distanceY);
            this.imageView.invalidate();
            result = super.onScroll(e1, e2, distanceX, distanceY);
        }
        return result;
    }

    /**
     * @see android.view.GestureDetector.OnDoubleTapListener#onSingleTapConfirmed(android.view.MotionEvent)
     */
    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent e) {
        // A handled click consumes the tap; otherwise the default result is returned.
        return this.imageView.performClick() ? true : super.onSingleTapConfirmed(e);
    }
}
