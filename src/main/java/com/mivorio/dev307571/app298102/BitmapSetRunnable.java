/*
 * Defers a bitmap swap so it can be posted and run later: when run, it passes the stored bitmap
 * and its rotation to the image view's setRotatedBitmap, forwarding the reset flag unchanged.
 */
package com.mivorio.dev307571.app298102;

/**
 * Set bitmap action.
 */
final class BitmapSetRunnable implements Runnable {
    final ImageViewTouchBase imageBase;
    final RotatedBitmap bitmapInfo;
    final boolean reset;

    BitmapSetRunnable(final ImageViewTouchBase imageTouchBase, final RotatedBitmap rotatedBitmap, final boolean reset) {
        this.imageBase = imageTouchBase;
        this.bitmapInfo = rotatedBitmap;
        this.reset = reset;
    }

    @Override
    public final void run() {
        this.imageBase.setRotatedBitmap(this.bitmapInfo.bitmap, this.bitmapInfo.getRotation(), this.reset);
    }
}
