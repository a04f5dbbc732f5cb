/*
 * Holds the dashboard icon typed array, a cache, a queue of icon requests and a handler.
 * IconLoaderTask takes requests off the queue on its own thread, loads each icon through loadIcon,
 * puts it in the cache and posts it back through the handler. Every access to the typed array is
 * synchronized on the loader, so recycleIcons and reloadIcons cannot free the array while the
 * loader thread is reading it.
 */
package com.mivorio.dev307571.app298102;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Loads the dashboard icons of activity_icons in the background and keeps them in a cache.
 */
final class IconLoader {
    final LruDrawableCache cache;
    final BlockingQueue<IconRequest> pendingRequests = new LinkedBlockingQueue<IconRequest>();
    final IconLoaderTask loaderRunnable;
    /**
     * Bound to the looper of the thread that constructs the loader, which is where the icons are
     * delivered.
     */
    final Handler mainHandler = new Handler();
    /**
     * Started by the first request that misses the cache; it then waits for further requests until
     * the icons are recycled, and the adapter replaces it once it has ended.
     */
    Thread loaderThread;
    private TypedArray icons;

    IconLoader(LruDrawableCache cache, Context ctx) {
        this.cache = cache;
        this.icons = ctx.getResources().obtainTypedArray(R.array.activity_icons);
        loaderRunnable = new IconLoaderTask(this);
        loaderThread = new Thread(loaderRunnable);
    }

    /**
     * The icon of the given dashboard row, or null once the icons were recycled.
     */
    synchronized BitmapDrawable loadIcon(int position) {
        // After recycling, the null result tells the loader task to skip the request.
        return icons != null ? (BitmapDrawable) icons.getDrawable(position) : null;
    }

    /**
     * Frees the icons array, empties the cache and ends the loader thread.
     */
    synchronized void recycleIcons() {
        // The interrupt ends the loader thread's wait on the queue.
        loaderThread.interrupt();
        if (icons != null) {
            icons.recycle();
            icons = null;
        }
        cache.evictAll();
    }

    /**
     * Takes the icons afresh from the given resources and empties the cache.
     */
    synchronized void reloadIcons(Resources res) {
        if (icons != null) {
            // The old array is recycled before the new one is taken; the cache is emptied so icons
            // from the old resources are not shown after a configuration change.
            icons.recycle();
        }
        icons = res.obtainTypedArray(R.array.activity_icons);
        cache.evictAll();
    }
}
