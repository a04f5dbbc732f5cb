/*
 * Holds a weak reference to the photo view on screen, which setImageVisible updates as pages show
 * and hide. onInterceptTouchEvent reads that reference on every touch to decide whether paging may
 * take the event.
 */
package com.mivorio.dev307571.app298102;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * ViewPager of the photo viewer; it leaves the touches to the photo on screen while that photo is
 * zoomed in or more than one finger is down, so pan and pinch reach the photo.
 */
public final class PhotoViewPager extends ViewPager {
	/**
	 * Weak, so a page view the pager has dropped can still be collected; get() then returns null
	 * and paging works normally.
	 */
	private WeakReference visibleImage = new WeakReference(null);

	public PhotoViewPager(Context context) {
		super(context);
	}

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Records which photo is on screen.
	 */
	final void setImageVisible(ImageView image, boolean visible) {
		if (visible) {
			visibleImage = new WeakReference(image);
		} else if (visibleImage.get() == image) {
			// Reached only when the view being hidden is the recorded one, so hiding an older page
			// after a newer one was shown leaves the newer record in place.
			visibleImage = new WeakReference(null);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		final Object image = visibleImage.get();
		// Returning false leaves the event to the child photo, so a zoomed photo pans instead of
		// the pager turning the page.
		if (event.getPointerCount() > 1 || (image instanceof ImageViewTouchBase && ((ImageViewTouchBase) image).getScale() > 1f)) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}
}
