package com.mivorio.dev307571.app298102;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Animation hide listener.
 */
final class HideAfterAnimationListener implements Animation.AnimationListener {
	
	/** View to hide when animation is complete. */
	final WeakReference viewRef;

	/** View visibility to set for view. */
	final int hiddenVisibility;
	
	/** Create listener object to hide a particular view.
	 * @param toHide View to be hidden after animation completion.
	 */
	public HideAfterAnimationListener(final View toHide) {
		// A weak reference, so a pending animation does not keep the view alive.
		viewRef = new WeakReference(toHide);
		hiddenVisibility = View.GONE;
	}
	
	@Override
	public final void onAnimationEnd(final Animation animation) {
		View viewToHide = (View) viewRef.get();
		if (viewToHide != null) {
		    // GONE also removes the view from layout. If the view was collected, nothing happens.
		    viewToHide.setVisibility(hiddenVisibility);
		}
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
