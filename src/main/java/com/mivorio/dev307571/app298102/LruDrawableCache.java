/*
 * Caches drawables by dashboard list position, least recently used first out, with a budget
 * counted in bitmap bytes. The int-taking helpers box the position and delegate to LruCache.
 * sizeOf weighs each entry in the same byte units as the budget, so eviction starts once the total
 * passes it.
 */
package com.mivorio.dev307571.app298102;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;

/**
 * Drawables by dashboard position, holding an eighth of the app's memory class in bitmap bytes.
 */
final class LruDrawableCache extends LruCache<Integer, Drawable> {

    LruDrawableCache(Context context) {
        // getMemoryClass is in megabytes, so a class of 64 gives 64 * 1024 * 1024 / 8 = 8388608
        // bytes of budget.
        super(((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1024 * 1024 / 8);
    }

    final boolean contains(int position) {
        // Goes through LruCache.get, so a check also counts as a use and marks the entry most
        // recently used.
        return get(position) != null;
    }

    final Drawable get(int position) {
        return get(Integer.valueOf(position));
    }

    final void put(int position, Drawable drawable) {
        put(Integer.valueOf(position), drawable);
    }

    @Override
    protected final int sizeOf(Integer position, Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Example: a 100 by 100 bitmap with 400 row bytes weighs 40000, while any non-bitmap
            // drawable weighs 1.
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
        return 1;
    }
}
