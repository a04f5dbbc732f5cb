package com.mivorio.dev307571.app298102;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Base for banner ads; subclasses supply the layout, say whether they are available and bind the
 * inflated view.
 */
public abstract class AdBanner {
    FallbackListener adController;
    boolean shown = false;

    /**
     * returns view to display the banner or NULL on failure
     */
    public View createView(LayoutInflater inflater) {
        // Stays null when the banner is unavailable, the inflater is null or inflation gives
        // nothing.
        View bannerView = null;
        int layoutId = this.getLayoutResId();
        if (this.isAvailable() && inflater != null) {
            // Inflated without a parent, so the root's layout params only take effect once addView
            // attaches it.
            bannerView = inflater.inflate(layoutId, null);
            if (bannerView != null) {
                this.onViewInflated(bannerView);
            }
        }
        return bannerView;
    }

    protected void onStart(Activity context) {

    }

    protected abstract boolean isAvailable();

    /**
     * Returns false when the context or container is null or no view could be made; otherwise the
     * banner is added and true is returned whether or not auto-hide is set.
     */
    public boolean show(Activity context, ViewGroup within, AdContext sender) {
        boolean success = false;

        if (context != null && within != null) {

            View bannerView = createView(context.getLayoutInflater());
            if (bannerView != null) {
                within.addView(bannerView);
            } else {
                return false; //no view, no add
            }

            switch (sender) {
                case DOWN:
                    if (AdBannerSettings.shouldAutoHide(context)) {
                        Handler h = new Handler();
                        // Slides the banner down by its own height (toY +1.0 relative to self),
                        // out past a bottom edge.
                        TranslateAnimation a = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, +1.0f);
                        a.setDuration(500);
                        // Factor 1 gives a plain quadratic ease-in.
                        AccelerateInterpolator interpolator = new AccelerateInterpolator(1f);
                        a.setInterpolator(interpolator);
                        Animation.AnimationListener listener = new HideAfterAnimationListener(bannerView);
                        a.setAnimationListener(listener);
                        AnimationStarter st = new AnimationStarter(bannerView, a);
                        // The 500 ms slide starts 20000 ms (20 s) after the banner is shown; the
                        // view is passed to HideAfterAnimationListener for when it ends.
                        h.postDelayed(st, 20000);
                    }
                    break;
                case UP:
                    if (AdBannerSettings.shouldAutoHide(context)) {
                        Handler h = new Handler();
                        // Same timing as DOWN, but slides up by its own height for a banner at the
                        // top.
                        TranslateAnimation a = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, -1.0f);
                        a.setDuration(500);
                        AccelerateInterpolator interpolator = new AccelerateInterpolator(1f);
                        a.setInterpolator(interpolator);
                        Animation.AnimationListener listener = new HideAfterAnimationListener(bannerView);
                        a.setAnimationListener(listener);
                        AnimationStarter st = new AnimationStarter(bannerView, a);
                        h.postDelayed(st, 20000);
                    }
                    break;
                // Any other sender shows the banner with no auto-hide.
                default:
                    break;
            }
            success = true;
        }

        return success;
    }

    protected abstract boolean onViewInflated(View v);

    protected abstract int getLayoutResId();

    protected void onResume(Activity context) {

    }

    protected void onPause(Activity context) {

    }
}
