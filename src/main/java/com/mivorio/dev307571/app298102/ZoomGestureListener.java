/*
 * Registered on a MultiTouchGestureDetector. onGesture turns each two-pointer event into a span
 * ratio, passes it with the focus point to a ScaleListener, and returns that listener's answer to
 * the detector.
 */
package com.mivorio.dev307571.app298102;

/**
 * Turns the two pointer gesture of a MultiTouchGestureDetector into zoom steps.
 */
final class ZoomGestureListener implements GestureListener {
    /**
     * The listener receiving the zoom steps.
     */
    final ScaleListener scaleListener;

    /**
     * Create for use
     * @param listener The listener receiving the zoom steps
     */
    ZoomGestureListener(final ScaleListener listener) {
        this.scaleListener = listener;
    }

    /**
     * @see com.mivorio.dev307571.app298102.GestureListener#onGesture(com.mivorio.dev307571.app298102.MultiTouchGestureDetector)
     */
    @Override
    public final boolean onGesture(final MultiTouchGestureDetector detector) {
        // The ratio is against the last accepted event, so it is the step since then.
        final float scale = detector.getCurrentSpan() / detector.getPrevSpan();
        // Example: a span growing from 160 to 200 pixels gives 1.25, an enlargement of 25 percent
        // for this step.
        return this.scaleListener.onZoom(scale, detector.focusX, detector.focusY);
    }
}
