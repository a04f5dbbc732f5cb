package com.mivorio.dev307571.app298102;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ad provider that shows no ads.
 */
public final class NoAdsProviderOne extends AdBanner {
	/**
	 * No state to set up. Every method of this provider reports that nothing is shown or
	 * available.
	 */
	public NoAdsProviderOne() {
	}
	
	/**
	 * @see com.mivorio.dev307571.app298102.AdBanner#show(android.app.Activity, android.view.ViewGroup, com.mivorio.dev307571.app298102.AdContext)
     */
	@Override
	public final boolean show(Activity parent, ViewGroup container, AdContext context) {
		return false;
	}
	
	/**
	 * @see com.mivorio.dev307571.app298102.AdBanner#isAvailable()
	 */
	@Override
	protected final boolean isAvailable() {
		// Always unavailable, so no ad is requested.
		return false;
	}
	
	/**
	 * @see com.mivorio.dev307571.app298102.AdBanner#getLayoutResId()
	 */
	@Override
	protected final int getLayoutResId() {
		// Returns 0, which is never a valid Android resource id, meaning no layout.
		return 0;
	}
	
	/**
	 * @see com.mivorio.dev307571.app298102.AdBanner#onViewInflated(android.view.View)
	 */
	@Override
	protected final boolean onViewInflated(final View parent) {
		return false;
	}

	/**
	 * Create view for use
	 * @param inflater inflater
	 * @return View object
	 */
	@Override
    public final View createView(final LayoutInflater inflater) {
	    // Callers must handle a null view from this provider.
	    return null;
    }
}
