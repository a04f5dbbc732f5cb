package com.mivorio.dev307571.app298102;

import android.graphics.Bitmap;

/**
 * Maps asset paths to bitmaps; callers treat a null from get as a miss even when contains is
 * true.
 */
public interface ImageCache {
    Bitmap get(final String assetPath);

    void put(final String assetPath, final Bitmap bitmap);

    boolean contains(final String assetPath);
}
