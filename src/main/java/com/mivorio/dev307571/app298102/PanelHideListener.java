package com.mivorio.dev307571.app298102;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener to hide SlidingPanel
 */
final class PanelHideListener implements Animation.AnimationListener {
    final SlidingPanel panel;

    /**
     * Create listener for use
     * @param owner The owning panel
     */
    PanelHideListener(final SlidingPanel owner) {
        this.panel = owner;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        // Hides the panel only when the animation ends, not on repeat. Unlike
        // HideAfterAnimationListener, this holds the panel strongly.
        panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
        // Nothing
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        // Nothing
    }
}
