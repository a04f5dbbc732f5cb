package com.mivorio.dev307571.app298102;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ad provider that shows no ads.
 */
public final class NoAdsProviderFour extends AdBanner {
	/**
	 * Default constructor for use.
	 */
	public NoAdsProviderFour() {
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
		return false;
	}
	
	/**
	 * @see com.mivorio.dev307571.app298102.AdBanner#getLayoutResId()
	 */
	@Override
	protected final int getLayoutResId() {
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
	    return null;
    }
}
