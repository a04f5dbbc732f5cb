package com.mivorio.dev307571.app298102;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

/**
 * Callback for image photo loading that resets a pager image view with the loaded bitmap if the view's tag still matches.
 */
public final class PhotoPagerBitmapCallback implements ImageLoadCallback {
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
	 * @param view PhotoPagerImageView to be loaded.
	 * @param photoUri URI of photo to identify the loaded task {@link #expectedTag}.
	 */
	public PhotoPagerBitmapCallback(final PhotoPagerImageView view, final String photoUri) {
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
		PhotoPagerImageView imageView = (PhotoPagerImageView) viewRef.get();
		if (imageView != null) {
			Object viewTag = imageView.getTag();
			// The bitmap is applied only if the view still carries a String tag matching the URI,
			// ignoring case.
			if (viewTag != null && viewTag instanceof String) {
				String photoUri = (String) viewTag;
				boolean isCurrent = photoUri != null ? photoUri.equalsIgnoreCase(expectedTag) : true;
				if (isCurrent) {
					imageView.setImageBitmapReset(drawable.getBitmap());
					// Clearing the tag means any later callback for this view finds no tag and
					// does nothing.
					imageView.setTag(null);
				}
			}
		}
	}

}
