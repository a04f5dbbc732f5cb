package com.mivorio.dev307571.app298102;

/**
 * Zoom listener implementation
 */
final class TouchZoomListener implements ScaleListener {
    /**
     * The view being handled.
     */
    final ImageViewTouch imageView;

    /**
     * Create for use
     * @param zoomView The image view being handled
     */
    TouchZoomListener(final ImageViewTouch zoomView) {
        this.imageView = zoomView;
    }

    /**
     * @see com.mivorio.dev307571.app298102.ScaleListener#onZoom(float, float, float)
     */
    @Override
    public final boolean onZoom(final float scale, final float centerX, final float centerY) {
        // This flag suppresses the long click in GalleryGestureListener.onLongPress.
        this.imageView.pinchZoomed = true;
        // The gesture factor multiplies the stored scale. For example, 2.0 times 1.5 gives 3.0,
        // which is then clamped between 0.9 and the max zoom.
        final float scaleValue = this.imageView.currentScale * scale;
        final float newScale = Math.min(this.imageView.getMaxZoom(), Math.max(scaleValue, 0.9f));
        this.imageView.zoomTo(newScale, centerX, centerY);
        this.imageView.currentScale = Math.min(this.imageView.getMaxZoom(), Math.max(newScale, 0.9f));
        this.imageView.doubleTapDirection = 1;
        this.imageView.invalidate();
        // Zoom events are always reported as consumed.
        return true;
    }
}
