/*
 * Forwards each page selection of the photo ViewPager to GalleryContentActivity.onPhotoSelected
 * with the new page's index, so the activity learns which photo is showing.
 */
package com.mivorio.dev307571.app298102;

import android.support.v4.view.ViewPager;

/**
 * Tells the viewer which photo came on screen.
 */
final class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final GalleryContentActivity content;

	PhotoPageChangeListener(GalleryContentActivity content) {
		this.content = content;
	}

	@Override
	public final void onPageSelected(int position) {
		content.onPhotoSelected(position);
	}
}
