package com.mivorio.dev307571.app298102;

import android.graphics.drawable.BitmapDrawable;

/**
 * Receives a loaded image; delivery tasks call it through the loader's handler.
 */
public interface ImageLoadCallback {
    void onImageLoaded(BitmapDrawable bitmap);
}
