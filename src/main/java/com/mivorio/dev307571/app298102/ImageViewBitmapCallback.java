package com.mivorio.dev307571.app298102;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Callback for image photo loading that applies the result to an image view if the view's tag still matches.
 */
public final class ImageViewBitmapCallback implements ImageLoadCallback {
	/**
	 * Image view that loaded the photo.
	 */
	private final SoftReference viewRef;
	
	/**
	 * Image URI used to identify the loaded task.
	 */
	private final String expectedTag;
	
	/**
	 * Create callback.
	 * @param view ImageView to be loaded.
	 * @param photoUri URI of photo to identify the loaded task {@link #expectedTag}.
	 */
	public ImageViewBitmapCallback(final ImageView view, final String photoUri) {
		viewRef = new SoftReference(view);
		expectedTag = photoUri;
	}
	
	/**
	 * @see com.mivorio.dev307571.app298102.ImageLoadCallback#onImageLoaded(android.graphics.drawable.BitmapDrawable)
	 */
	@Override
	public final void onImageLoaded(final BitmapDrawable drawable) {
		// A soft reference lets the view be reclaimed while loading; if it is gone, the result is
		// dropped.
		ImageView imageView = (ImageView) viewRef.get();
		if (imageView != null) {
			Object viewTag = imageView.getTag();
			// The drawable is applied only if the view still carries a String tag matching the
			// URI, ignoring case. A view reused for another photo is left alone.
			if (viewTag != null && viewTag instanceof String) {
				String photoUri = (String) viewTag;
				boolean isCurrent = photoUri != null ? photoUri.equalsIgnoreCase(expectedTag) : true;
				if (isCurrent) {
					imageView.setImageDrawable(drawable);
					// Clearing the tag means any later callback for this view finds no tag and
					// does nothing.
					imageView.setTag(null);
				}
			}
		}
	}

}
