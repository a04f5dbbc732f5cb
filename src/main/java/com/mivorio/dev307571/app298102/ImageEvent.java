package com.mivorio.dev307571.app298102;

/**
 * Possible events on images.
 */
public enum ImageEvent {
	/** Image centered. */
	Center,
	/** Scrolled. */
	Move,
	/** Image was zoomed in/out. */
	Zoom,
	/** Layout changed. */
	Layout,
	/** Reset. */
	Reset
}
