/*
 * Posted by IconLoaderTask to the loader's handler, this passes the loaded icon to the request's
 * callback, and drops it when the callback is null.
 */
package com.mivorio.dev307571.app298102;

import android.graphics.drawable.BitmapDrawable;

/**
 * Hands a loaded dashboard icon to the request's callback on the main thread.
 */
final class DeliverIconTask implements Runnable {
    final IconRequest request;
    final BitmapDrawable icon;

    DeliverIconTask(IconRequest req, BitmapDrawable icon) {
        super();
        this.request = req;
        this.icon = icon;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onImageLoaded(icon);
        }
    }
}
