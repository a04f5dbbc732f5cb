package com.mivorio.dev307571.app298102;

public interface GestureListener {
	
	/**
	 * Receives the detector so the listener can read its span, focus and timing values.
	 */
	boolean onGesture(MultiTouchGestureDetector detector);

}
