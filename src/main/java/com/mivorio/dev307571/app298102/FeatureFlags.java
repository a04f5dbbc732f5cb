package com.mivorio.dev307571.app298102;

/**
 * Build feature flags.
 */
public final class FeatureFlags {
	/** Determine if feature is enabled.
	 * @return Always false.
	 */	
	static public boolean isFeatureEnabled() {
		// Always false; the static flags below default to 0 and can be changed by any class.
		return false;
	}
	
	/** The first feature flag value.
	 */
	public static int enabledFlagA = 0;
	
	/** The second feature flag value.
	 */
	public static int enabledFlagB = 0;
}
