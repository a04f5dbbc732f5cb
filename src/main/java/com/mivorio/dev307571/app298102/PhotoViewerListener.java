package com.mivorio.dev307571.app298102;

/**
 * Listener for parent object of photo viewer.
 */
public interface PhotoViewerListener {
	/**
	 * A single tap on the photo: shows or hides the info panels.
	 */
	void onPhotoTapped();
}
