/*
 * Forwards every click on the photo view to the owning PhotoViewerFragment's onPhotoClick, which
 * hands it to the hosting activity.
 */
package com.mivorio.dev307571.app298102;

import android.view.View;

/**
 * Passes a single tap on a viewer's photo on to its fragment.
 */
final class PhotoClickListener implements View.OnClickListener {
	final PhotoViewerFragment fragment;

	PhotoClickListener(PhotoViewerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.onPhotoClick();
	}
}
