/*
 * Animates a fling as a chain of posted steps. Each run eases the offset toward the target for the
 * elapsed time and translates the view by the change since the last step. It reposts itself until
 * 500 ms have passed, then pans the view by the correction that getCenter reports.
 */
package com.mivorio.dev307571.app298102;

import android.graphics.RectF;

/**
 * Update viewport and handle animation steps.
 */
final class FlingAnimationRunnable implements Runnable {
    final ImageViewTouchBase imageBase;
    final float duration;
    final long startTime;
    final float targetX;
    final float targetY;
    float lastX;
    float lastY;

    FlingAnimationRunnable(final ImageViewTouchBase imageBase, final long startTime, final float targetX, final float targetY) {
        this.imageBase = imageBase;
        this.duration = 500.0f;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        this.lastX = 0.0f;
        this.lastY = 0.0f;
    }

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        // Clamping elapsed time to the duration makes the final step land exactly on the full
        // target offset.
        float currentMs = Math.min(this.duration, (float)(now - this.startTime));
        float newX = Easing.easeOutCubic(currentMs, this.targetX, this.duration);
        float newY = Easing.easeOutCubic(currentMs, this.targetY, this.duration);
        // lastX and lastY hold the eased offset already applied, so each step moves the view only
        // by the new increment rather than by the whole offset again.
        this.imageBase.translateBy(newX - this.lastX, newY - this.lastY);
        this.lastX = newX;
        this.lastY = newY;
        if (currentMs < this.duration) {
            this.imageBase.animationHandler.post(this);
        } else {
            RectF center = this.imageBase.getCenter();
            if (center.left != 0.0F || center.top != 0.0F) {
                this.imageBase.panBy(center.left, center.top);
            }
        }

    }
}
