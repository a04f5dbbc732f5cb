/*
 * Created for each load with the row's image view and position. onImageLoaded runs when the loader
 * delivers a drawable and checks the view's tag against that position before touching the view.
 */
package com.mivorio.dev307571.app298102;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Callback for icon loading that applies the result to an image view if the view's tag still holds
 * the row position.
 */
public final class TagImageCallback implements ImageLoadCallback {
	/**
	 * Soft, so a pending load does not keep a discarded row view reachable; a collected view skips
	 * the update.
	 */
	private final SoftReference<ImageView> viewRef;
	private final int position;

	public TagImageCallback(final ImageView view, final int position) {
		viewRef = new SoftReference<ImageView>(view);
		this.position = position;
	}

	@Override
	public final void onImageLoaded(final BitmapDrawable drawable) {
		final ImageView imageView = viewRef.get();
		// A view reused for another row carries another position and is left alone.
		if (imageView != null && Integer.valueOf(position).equals(imageView.getTag())) {
			imageView.setImageDrawable(drawable);
			imageView.setTag(null);
		}
	}
}
