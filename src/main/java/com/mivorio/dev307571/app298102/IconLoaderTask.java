package com.mivorio.dev307571.app298102;

import android.graphics.drawable.BitmapDrawable;

/**
 * Drains the icon loader's queue off the main thread; the thread then ends, and the adapter starts
 * a new one for later requests.
 */
final class IconLoaderTask implements Runnable {
    final IconLoader loader;

    IconLoaderTask(IconLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public final void run() {
        while (loader.pendingRequests.size() > 0) {
            final IconRequest req = (IconRequest) loader.pendingRequests.remove(0);
            final BitmapDrawable icon = loader.loadIcon(req.position);
            if (icon != null) {
                loader.cache.put(req.position, icon);
                loader.mainHandler.post(new DeliverIconTask(req, icon));
            }
        }
    }
}
