/*
 * Reads a boolean resource that says whether a shown ad banner should slide away after a while;
 * the value is read on each call.
 */
package com.mivorio.dev307571.app298102;

import android.content.Context;

/**
 * Settings shared by the ad banners.
 */
final class AdBannerSettings {
	/**
	 * Whether a shown banner slides out of the screen after a while.
	 */
	static boolean shouldAutoHide(Context context) {
		return context.getResources().getBoolean(R.bool.ad_auto_hide);
	}
}
