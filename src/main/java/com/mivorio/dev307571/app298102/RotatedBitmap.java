package com.mivorio.dev307571.app298102;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Holds a bitmap with a rotation and the size of its rotated bounds.
 */
public final class RotatedBitmap {
    Bitmap bitmap;
  int rotatedWidth;
  int rotatedHeight;
  int bitmapWidth;
  int bitmapHeight;
  int rotation;
  
  /** Construct with optional bitmap.
   * @param bmp Initial bitmap, may be null.
   * @param rot Initial rotation value.
   */
  public RotatedBitmap(final Bitmap bmp, final int rot) {
      // Keep the rotation below a full turn.
      rotation = rot % 360;
      // Rotated bounds are computed only in setBitmap, so a rotation changed later is not
      // reflected until a bitmap is set again.
      setBitmap(bmp);
  }
  
  /** Get rotation value for bitmap.
   * @return Current rotation value.
   */
  public final int getRotation() {
      // Java's remainder keeps the sign: 450 gives 90, and -90 stays -90.
      return (rotation % 360);
  }
  
  /** Changed the bitmap for image saved with this class.
   * @param bmp New image bitmap.
   */
  public final void setBitmap(final Bitmap bmp) {
      bitmap = bmp;
      // A null bitmap keeps the previous sizes and bounds.
      if (bitmap != null) {
          bitmapWidth = bmp.getWidth();
          bitmapHeight = bmp.getHeight();
          updateBounds();
      }
  }
  
  /** Compute the size of the bitmap bounds after rotation. */
  final void updateBounds() {
        Matrix matrix = new Matrix();
        int xOffset = bitmapWidth/2;
        matrix.preTranslate(-xOffset, -(bitmapHeight/2));
        // The bitmap rectangle is rotated about its centre; for example, 200 x 100 at 90 degrees
        // gives bounds of 100 x 200.
        matrix.postRotate(rotation);
        matrix.postTranslate(xOffset, xOffset);
        RectF srcRect = new RectF(0, 0, bitmapWidth, this.bitmapHeight);
        matrix.mapRect(srcRect);
        // Sizes are truncated to int.
        rotatedWidth = (int)srcRect.width();
        rotatedHeight = (int)srcRect.height();
  }
}
