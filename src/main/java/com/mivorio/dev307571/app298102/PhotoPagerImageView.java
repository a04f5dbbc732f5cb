/*
 * Extends ImageViewTouch with one entry point that swaps in a new bitmap after first clearing the
 * zoom state left from an earlier image.
 */
package com.mivorio.dev307571.app298102;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * Zoomable image view used for the pages of the photo viewer.
 */
public class PhotoPagerImageView extends ImageViewTouch {

    public PhotoPagerImageView(final Context context) {
        super(context);
    }

    public PhotoPagerImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Show a new bitmap unrotated and fitted, dropping any zoom and pan.
     * @param bitmap The bitmap to show.
     */
    public void setImageBitmapReset(final Bitmap bitmap) {
        final RotatedBitmap rotated = new RotatedBitmap(bitmap, 0);
        // Resetting these fields before setRotatedBitmap keeps the new bitmap from inheriting the
        // previous image's zoom.
        this.currentScale = 1.0f;
        this.doubleTapDirection = 1;
        setRotatedBitmap(rotated.bitmap, rotated.getRotation(), true);
    }
}
