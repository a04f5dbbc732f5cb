package com.mivorio.dev307571.app298102;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class LoaderTask implements Runnable {
    final ImageLoader loader;
    /** Set under the queue's lock as the thread ends on an empty queue. */
    boolean ended;

    LoaderTask(ImageLoader loader) {
        super();
        this.loader = loader;
    }

    /**
     * Drains the queue until it is empty; the thread then ends, and loadImage starts a new one for
     * later requests.
     */
    @Override
    public final void run() {
        synchronized (this) {
            while (true) {
                final LoadRequest req;
                synchronized (loader.pendingRequests) {
                    if (loader.pendingRequests.isEmpty()) {
                        ended = true;
                        return;
                    }
                    req = (LoadRequest) loader.pendingRequests.remove(0);
                }
                // A cached entry whose bitmap was cleared counts as a miss and is decoded again.
                if (!(loader.cache.contains(req.assetPath) && loader.cache.get(req.assetPath) != null)) {
                    BitmapDrawable bd = null;
                    Context ctx = null;
                    if (loader.contextRef != null) {
                        ctx = (Context) loader.contextRef.get();
                    }
                    // Without a live context the request is dropped and no callback fires.
                    if (ctx != null) {
                        try {
                            InputStream is = ctx.getResources().getAssets().open(req.assetPath);
                            try {
                                Bitmap bmp = ImageUtils.decodeSampledBitmap(is);
                                if (bmp != null) {
                                    loader.cache.put(req.assetPath, bmp);
                                    bd = new BitmapDrawable(ctx.getResources(), bmp);
                                    // The drawable is built here but handed to the callback on the
                                    // handler's thread.
                                    loader.mainHandler.post(new DeliverDrawableTask(this, req, bd));
                                }
                            } finally {
                                // The stream is closed even when decoding throws.
                                is.close();
                            }
                        } catch (IOException e) {
                            /* failed loading */
                        }
                    }
                } else {
                    loader.mainHandler.post(new DeliverCachedTask(this, req));
                }
            }
        }
    }
}
