/*
 * show makes the panel visible at once and cancels any running slide. hide runs a 300 ms downward
 * slide whose listener finishes the job. The visibility is saved in a SavedState alongside the
 * view's own state and applied again on restore.
 */
package com.mivorio.dev307571.app298102;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * Info panel that slides out when it hides, and keeps whether it shows across a recreation.
 */
public final class SlidingPanel extends LinearLayout {

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	final void show() {
		clearAnimation();
		setVisibility(VISIBLE);
	}

	/**
	 * Slides the panel down out of sight; PanelHideListener sets it GONE at the end.
	 */
	final void hide() {
		if (getVisibility() == VISIBLE) {
			// Y goes from 0 to 1.0 of the panel's own height, moving it down by its full height,
			// while X stays put.
			final Animation slide = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
			slide.setDuration(300);
			slide.setAnimationListener(new PanelHideListener(this));
			startAnimation(slide);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		final SavedState state = new SavedState(super.onSaveInstanceState());
		// A panel still sliding out counts as visible here, since it stays VISIBLE until the slide
		// ends.
		state.visible = getVisibility() == VISIBLE;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// Assumes the state came from onSaveInstanceState above; any other Parcelable throws here.
		final SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		setVisibility(saved.visible ? VISIBLE : GONE);
	}

	/**
	 * Whether the panel shows.
	 */
	static final class SavedState extends BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
		boolean visible;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel source) {
			super(source);
			// Reads the flag after the superclass state, matching the order writeToParcel writes
			// it; 0 means hidden.
			visible = source.readInt() != 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(visible ? 1 : 0);
		}
	}
}
