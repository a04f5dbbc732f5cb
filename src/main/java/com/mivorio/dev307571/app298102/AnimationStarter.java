/*
 * Wraps a view and an animation in a Runnable, so the animation starts only when whoever holds the
 * Runnable runs it.
 */
package com.mivorio.dev307571.app298102;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts an animation on a view when it runs.
 */
final class AnimationStarter implements Runnable {
	final View view;
	final Animation animation;

	AnimationStarter(View view, Animation animation) {
		this.view = view;
		this.animation = animation;
	}

	@Override
	public final void run() {
		view.startAnimation(animation);
	}
}
