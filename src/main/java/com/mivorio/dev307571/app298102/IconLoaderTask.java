/*
 * Loop of the icon loader thread. It blocks on the request queue, loads each icon by position,
 * caches it and posts a DeliverIconTask to the main handler. A request whose icon comes back null,
 * as after recycling, is dropped.
 */
package com.mivorio.dev307571.app298102;

import android.graphics.drawable.BitmapDrawable;

/**
 * Loads the queued icons off the main thread, waiting for further requests until the loader's
 * icons are recycled.
 */
final class IconLoaderTask implements Runnable {
    final IconLoader loader;

    IconLoaderTask(IconLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public final void run() {
        try {
            while (true) {
                // take blocks until a request arrives and throws InterruptedException when the
                // thread is interrupted, which ends the loop.
                final IconRequest req = loader.pendingRequests.take();
                final BitmapDrawable icon = loader.loadIcon(req.position);
                if (icon != null) {
                    loader.cache.put(req.position, icon);
                    loader.mainHandler.post(new DeliverIconTask(req, icon));
                }
            }
        } catch (InterruptedException e) {
            // the icons were recycled: the loader ends
        }
    }
}
