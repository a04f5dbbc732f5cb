package com.mivorio.dev307571.app298102;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Bitmaps are held by soft references, so the collector may clear them while the key stays;
 * contains can then be true while get returns null.
 */
public final class MemoryImageCache implements ImageCache {
    private final HashMap cache = new HashMap();

    @Override
    public final Bitmap get(final String assetPath) {
        SoftReference<Bitmap> bmpRef = (SoftReference<Bitmap>) cache.get(assetPath);
        return bmpRef.get();
    }

    @Override
    public final void put(final String assetPath, final Bitmap bitmap) {
        cache.put(assetPath, new SoftReference<Bitmap>(bitmap));
    }

    @Override
    public final boolean contains(final String assetPath) {
        return cache.containsKey(assetPath);
    }
}
