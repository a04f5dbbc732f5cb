package com.mivorio.dev307571.app298102;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Rereads the cache when it runs; if the soft reference was cleared in the meantime, the callback
 * is not called at all.
 */
final class DeliverCachedTask implements Runnable {
    final LoadRequest request;
    final LoaderTask task;

    DeliverCachedTask(LoaderTask loaderTask, LoadRequest req) {
        super();
        task = loaderTask;
        request = req;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            BitmapDrawable bd = null;
            Bitmap bmp = task.loader.cache.get(request.assetPath);
            if (bmp != null) {
                bd = new BitmapDrawable(bmp);
            }
            if (bd != null) {
                request.callback.onImageLoaded(bd);
            }
        }
    }
}
