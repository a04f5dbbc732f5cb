/*
 * Offers a screen's ad container to six banner providers in a fixed order and marks the first
 * whose show call succeeds. The constructor sets each provider's adController to this controller,
 * so every provider can refer back to it.
 */
package com.mivorio.dev307571.app298102;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Offers a screen's ad container to the banner providers in turn, stopping at the first that shows
 * a banner.
 */
final class AdFallbackController implements FallbackListener {
	final AdBanner[] banners = {
		new NoAdsProviderOne(), new NoAdsProviderTwo(), new NoAdsProviderThree(),
		new NoAdsProviderFour(), new NoAdsProviderFive(), new NoAdsProviderSix()
	};

	AdFallbackController() {
		for (AdBanner banner : banners) {
			banner.adController = this;
		}
	}

	/**
	 * @return true when one of the providers shows a banner in the container.
	 */
	final boolean show(Activity activity, ViewGroup container) {
		for (AdBanner banner : banners) {
			// Every banner is shown with the bottom placement.
			if (banner.show(activity, container, AdContext.DOWN)) {
				banner.shown = true;
				return true;
			}
		}
		return false;
	}
}
