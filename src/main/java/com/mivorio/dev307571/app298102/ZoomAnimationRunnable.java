/*
 * Animates a zoom linearly. Each run sets the scale to startScale plus scalePerMs times the
 * elapsed milliseconds, about a fixed center, and reposts itself on the view's animation handler
 * until the duration is reached.
 */
package com.mivorio.dev307571.app298102;

/**
 * Animate the zoom of the image view over time.
 */
final class ZoomAnimationRunnable implements Runnable {
    final ImageViewTouchBase imageBase;

    final float duration;

    final long startTime;

    final float startScale;

    final float scalePerMs;

    final float centerX;

    final float centerY;

    ZoomAnimationRunnable(final ImageViewTouchBase imageViewTouchBase, final float duration, final long startTime, final float startScale, final float scalePerMs, final float centerX, final float centerY) {
        this.imageBase = imageViewTouchBase;
        this.duration = duration;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scalePerMs = scalePerMs;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        // Clamping to the duration makes the last step end exactly at startScale plus scalePerMs
        // times duration; for example, starting at 1.0 with 0.005 per ms over 200 ms, it ends at
        // 2.0.
        float currentMs = Math.min(this.duration, (float)(now - this.startTime));
        float newScale = this.startScale + this.scalePerMs * currentMs;
        this.imageBase.zoomTo(newScale, this.centerX, this.centerY);
        if (currentMs < this.duration) {
            this.imageBase.animationHandler.post(this);
        }

    }
}
