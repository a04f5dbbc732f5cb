package com.mivorio.dev307571.app298102;

/**
 * Where a banner sits on the screen, and so which way it slides out when it hides itself.
 */
public enum AdContext {
	/** At the top of the screen. */
	UP,
	/** At the bottom of the screen. */
	DOWN
}
