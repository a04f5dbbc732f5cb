package com.mivorio.dev307571.app298102;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Utility class, handles loading images from assets in the background (asynchronously).
 */
public class ImageLoader {
    /**
     * Tag for log output, built from the class name.
     */
    static final String TAG = ImageLoader.class.getName();

    private final LoaderTask loaderRunnable;
    final Handler mainHandler = new Handler();
    final ArrayList pendingRequests;
    final ImageCache cache;
    WeakReference contextRef = null;
    private Thread loaderThread = null;

    /**
     * The loader thread is created here but started only by the first request that misses the
     * cache.
     */
    private ImageLoader(ImageCache cache, Context ctx) {
        loaderRunnable = new LoaderTask(this);
        loaderThread = new Thread(loaderRunnable);
        this.cache = cache;
        pendingRequests = new ArrayList();
        // Held weakly so queued loads do not keep the context alive; once it is collected,
        // LoaderTask drops requests.
        contextRef = new WeakReference(ctx);
    }

    public static ImageLoader create(Context ctx) {
        ImageCache cache = new MemoryImageCache();
        return new ImageLoader(cache, ctx);
    }

    /**
     * Returns the cached drawable at once, or null after queuing a background load whose result
     * goes to the callback.
     */
    public final BitmapDrawable loadImage(String assetPath, ImageLoadCallback callback) {
        BitmapDrawable cached = null;
        if (cache.contains(assetPath)) {
            Bitmap bmp = cache.get(assetPath);
            if (bmp != null) {
                cached = new BitmapDrawable(bmp);
            }
        }
        if (cached == null) {
            LoadRequest lr = new LoadRequest(this);
            lr.assetPath = assetPath;
            lr.callback = callback;
            synchronized (pendingRequests) {
                pendingRequests.add(lr);
                // A Thread runs only once, so once the loader has found the queue empty and ended,
                // a new Thread takes over the same runnable.
                if (loaderThread.getState() == Thread.State.NEW) {
                    loaderThread.start();
                } else if (loaderRunnable.ended) {
                    loaderRunnable.ended = false;
                    loaderThread = new Thread(loaderRunnable);
                    loaderThread.start();
                }
            }
        }
        return cached;
    }
}
