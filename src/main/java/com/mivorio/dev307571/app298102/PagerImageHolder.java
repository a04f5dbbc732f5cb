package com.mivorio.dev307571.app298102;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Holder of an image view.
 */
public final class PagerImageHolder {
    /** Pager that shows or hides the image. */
    PhotoViewPager pager;
    /** Image view holding image. */
    private WeakReference imageRef;

	/**
	 * Create holder for photo object.
	 * @param holderPager The gallery pager.
	 */
	public PagerImageHolder(final PhotoViewPager holderPager) {
		pager = holderPager;
		// This wraps null in a reference, so imageRef is never null afterwards and getImageView
		// returns null until a view is set.
		setImageView(null);
	}

	private ImageView getImageView() {
		return imageRef != null ? (ImageView) imageRef.get() : null;
	}

	public final void showImage() {
		final ImageView ivPhoto = getImageView();
		// With the view collected or no pager, showing does nothing.
		if (ivPhoto != null && pager != null) {
		    pager.setImageVisible(ivPhoto, true);
		}
	}

	public final void setImageView(final ImageView photoView) {
	    // A weak reference, so the holder never keeps the view alive. Passing null clears it.
	    imageRef = new WeakReference(photoView);
	}
	
	public final void hideImage() {
		final ImageView ivPhoto = getImageView();
		if (ivPhoto != null && pager != null) {
		    pager.setImageVisible(ivPhoto, false);
		}
	}
}
