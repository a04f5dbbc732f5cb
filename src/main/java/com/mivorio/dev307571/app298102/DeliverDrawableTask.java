package com.mivorio.dev307571.app298102;

import android.graphics.drawable.BitmapDrawable;

/**
 * Hands a freshly decoded drawable to the request's callback, if one was given.
 */
final class DeliverDrawableTask implements Runnable {
    final LoadRequest request;
    final BitmapDrawable drawable;
    final LoaderTask task;

    DeliverDrawableTask(LoaderTask loaderTask, LoadRequest req, BitmapDrawable bd) {
        super();
        task = loaderTask;
        request = req;
        drawable = bd;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onImageLoaded(drawable);
        }
    }
}
