package com.mivorio.dev307571.app298102;

/**
 * Interface for a readiness check.
 */
public interface ReadyCheck {

	/**
	 * Ready check.
	 * @return true if ready, false otherwise.
	 */
	boolean isReady();
}
