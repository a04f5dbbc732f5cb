package com.mivorio.dev307571.app298102;

/**
 * Known app store types
 */
public enum AppStore {
	GOOGLE_PLAY (0), 
	AMAZON_APP_STORE (1), 
	SAMSUNG_APP_STORE (2);
	
	private final int storeId;
	
	/** Create enum instance
	 * @param id Code ID.
	 */
	private AppStore(final int id) {
		storeId = id;
	}
	
	/** Select the first store whose id is 0.
	 * @return Matching AppStore value, or GOOGLE_PLAY if none matches.
	 */
	public static AppStore detectStore() {
		// GOOGLE_PLAY has id 0 and is checked first, so this method always returns GOOGLE_PLAY.
		if (GOOGLE_PLAY.storeId == 0) {
	       	return GOOGLE_PLAY;
	    } else if (AMAZON_APP_STORE.storeId == 0) {
	    	return AMAZON_APP_STORE;
	    } else if (SAMSUNG_APP_STORE.storeId == 0) {
	    	return SAMSUNG_APP_STORE;
	    } else {
	    	return GOOGLE_PLAY;
	    }
	}
}
