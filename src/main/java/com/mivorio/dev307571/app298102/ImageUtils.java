package com.mivorio.dev307571.app298102;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/** Utility methods for loading images. */
public final class ImageUtils {
    /**
     * Maximum texture size. Values of 0 or less mean unknown, in which case 1024 is used.
     */
    static int maxTextureWidth;
    static int maxTextureHeight;

    /**
     * Calculate a power of two sample size that fits the image into the requested and texture limits.
     * @param options The bitmap options
     * @param reqWidth The required width
     * @param reqHeight The required height
     * @return Sample size value
     */
    private static int calculateSampleSize(final BitmapFactory.Options options, final int reqWidth, final int reqHeight) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        final int textureWidth = maxTextureWidth > 0 ? maxTextureWidth : 1024;
        final int textureHeight = maxTextureHeight > 0 ? maxTextureHeight : 1024;
        // Each requested dimension is capped by the texture limit. For example, a request of 2048
        // with a 1024 limit uses 1024.
        final int tWidth = reqWidth > textureWidth ? textureWidth : reqWidth;
        final int tHeight = reqHeight > textureHeight ? textureHeight : reqHeight;

        int scale = 1;

        // The scale doubles until both sides fit, using integer division. For example, 3000 x 2000
        // against 1024 x 1024 gives 1, 2, then 4 (750 x 500).
        while ((height / scale) > tHeight || (width / scale) > tWidth) {
            scale *= 2;
        }
        return scale;
    }

    /**
     * Get bitmap from stream with automatic down-sampling based on texture size limitations.
     * @param photoStream Input stream
     * @return Bitmap
     */
    public static Bitmap decodeSampledBitmap(final InputStream photoStream) {
        // First set options to only get the image sizes
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(photoStream, null, options);

        // Calculate the sample size
        options.inSampleSize = calculateSampleSize(options, 1024, 1024);
        // This must be false before the second decode, or no bitmap would be returned.
        options.inJustDecodeBounds = false;

        // Reset stream for re-use
        try {
            // The stream must support reset back to its start. If reset fails, only a warning is
            // logged and the second decode reads from wherever the first pass stopped.
            photoStream.reset();
        } catch (IOException ie) {
            Log.w("ImageUtils", "Attempt to reset image stream failed: " + ie);
        }

        return BitmapFactory.decodeStream(photoStream, null, options);
    }

}
