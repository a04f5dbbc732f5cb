package com.mivorio.dev307571.app298102;

public class DefaultGestureListener implements GestureListener {

	/**
	 * Accepts every gesture without acting on it.
	 */
	@Override
	public boolean onGesture(MultiTouchGestureDetector detector) {
		return true;
	}

}
