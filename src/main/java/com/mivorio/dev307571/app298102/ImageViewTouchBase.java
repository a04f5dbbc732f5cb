/*
 * Keeps three matrices. The base matrix rotates the bitmap about its centre and fits it in the
 * view; the supp matrix holds the user zoom and pan. The display matrix is the base followed by
 * the supp, and it is set as the image matrix after every change. setRotatedBitmap defers itself
 * through pendingSet until the view has a width, and onLayout then runs the deferred set or refits
 * after a size change. Zoom and pan calls end with keepInBounds, which uses getCenter to centre a
 * small image or pull an edge back to the view edge.
 */
package com.mivorio.dev307571.app298102;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view showing a rotated bitmap fitted to the view, with a user zoom and pan on top.
 */
public class ImageViewTouchBase extends ImageView {
    /**
     * Handler the zoom and scroll animations post their frames on.
     */
    final Handler animationHandler = new Handler(Looper.getMainLooper());

    /**
     * Fits the rotated bitmap in the view.
     */
    private final Matrix baseMatrix = new Matrix();

    /**
     * User zoom and pan, in view coordinates.
     */
    private final Matrix suppMatrix = new Matrix();

    /**
     * Base matrix followed by the supp matrix.
     */
    private final Matrix displayMatrix = new Matrix();

    /**
     * Scratch buffer reused by getScale, so reading the scale allocates nothing.
     */
    private final float[] matrixValues = new float[9];

    private Bitmap bitmap;
    private int rotation;
    /**
     * Recomputed by fitBitmap; it stays 3 until a bitmap is fitted.
     */
    private float maxZoom = 3.0f;

    /**
     * Bitmap set before the view had a size, run from onLayout.
     */
    private Runnable pendingSet;

    public ImageViewTouchBase(final Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw with the image matrix set below instead of
        // fitting the image itself.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cleared before it runs, so each deferred set runs once.
        final Runnable pending = this.pendingSet;
        if (pending != null) {
            this.pendingSet = null;
            pending.run();
        } else if (changed && this.bitmap != null) {
            // A new size needs a new fit; the user zoom is kept.
            fitBitmap();
            setImageMatrix(getImageViewMatrix());
        }
    }

    /**
     * Show a bitmap rotated and fitted to the view.
     * @param bmp The bitmap, may be null.
     * @param rot Rotation in degrees.
     * @param reset True to drop the user zoom and pan.
     */
    void setRotatedBitmap(final Bitmap bmp, final int rot, final boolean reset) {
        // A width of 0 means the view is not laid out yet, and fitBitmap would divide by that
        // width; the request is kept until onLayout.
        if (getWidth() <= 0) {
            this.pendingSet = new BitmapSetRunnable(this, new RotatedBitmap(bmp, rot), reset);
            return;
        }
        // A set made once the view has a size drops any earlier deferred set, so the newest bitmap
        // wins.
        this.pendingSet = null;
        this.bitmap = bmp;
        this.rotation = rot;
        setImageBitmap(bmp);
        if (bmp != null) {
            fitBitmap();
        } else {
            // With no bitmap the base matrix is the identity.
            this.baseMatrix.reset();
        }
        if (reset) {
            this.suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Compute the base matrix and the max zoom for the current bitmap and view size.
     */
    private void fitBitmap() {
        final float viewWidth = getWidth();
        final float viewHeight = getHeight();
        final Matrix matrix = this.baseMatrix;
        matrix.reset();
        // Rotate about the bitmap centre, which is moved to the origin.
        matrix.postTranslate(-this.bitmap.getWidth() / 2.0f, -this.bitmap.getHeight() / 2.0f);
        matrix.postRotate(this.rotation);
        final RectF bounds = new RectF(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        matrix.mapRect(bounds);
        // Example: a 400 by 300 bitmap rotated 90 degrees in a 600 by 800 view has bounds of 300
        // by 400. Both ratios are 0.5, so the fit is 2 and the bitmap shows at 600 by 800,
        // centred.
        final float widthRatio = bounds.width() / viewWidth;
        final float heightRatio = bounds.height() / viewHeight;
        final float fit = 1.0f / Math.max(widthRatio, heightRatio);
        matrix.postScale(fit, fit);
        matrix.postTranslate(viewWidth / 2.0f, viewHeight / 2.0f);
        // The more the bitmap is shrunk to fit, the more zoom room it gets: ratios of 2 give a max
        // zoom of 8, while ratios of 0.5 give 2, which is raised to 3.
        this.maxZoom = Math.max(3.0f, Math.max(widthRatio, heightRatio) * 4.0f);
    }

    private Matrix getImageViewMatrix() {
        this.displayMatrix.set(this.baseMatrix);
        // postConcat applies the supp matrix after the base, so pans and zooms are in view pixels,
        // not bitmap pixels.
        this.displayMatrix.postConcat(this.suppMatrix);
        return this.displayMatrix;
    }

    /**
     * @return The user zoom, 1 when the bitmap is just fitted.
     */
    public float getScale() {
        this.suppMatrix.getValues(this.matrixValues);
        // Only the x scale is read; this holds because the supp matrix here is only reset, scaled
        // uniformly and translated.
        return this.matrixValues[Matrix.MSCALE_X];
    }

    /**
     * @return The largest user zoom allowed.
     */
    public float getMaxZoom() {
        return this.maxZoom;
    }

    /**
     * Zoom to a scale about a point, then keep the image in bounds.
     * @param scale The absolute user zoom, capped at the max zoom.
     * @param centerX X of the fixed point, in view coordinates.
     * @param centerY Y of the fixed point, in view coordinates.
     */
    void zoomTo(final float scale, final float centerX, final float centerY) {
        // The ratio turns an absolute scale into a step: at 2, asking for 3 scales by 1.5, and
        // asks above the max zoom stop at the max.
        final float ratio = Math.min(scale, getMaxZoom()) / getScale();
        this.suppMatrix.postScale(ratio, ratio, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        keepInBounds();
    }

    /**
     * Pan the image, then keep it in bounds.
     */
    void panBy(final float dx, final float dy) {
        translateBy(dx, dy);
        keepInBounds();
    }

    /**
     * Move the image back in bounds, if it is out of them.
     */
    private void keepInBounds() {
        final RectF center = getCenter();
        // Translates only when an offset is needed, so an image already in bounds causes no extra
        // matrix update.
        if (center.left != 0.0f || center.top != 0.0f) {
            translateBy(center.left, center.top);
        }
    }

    /**
     * Pan the image with no bounds check.
     */
    void translateBy(final float dx, final float dy) {
        this.suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * @return In left and top, the offset that brings the image back in bounds: centred on an
     * axis where it is smaller than the view, else edge to edge; 0 when already in bounds.
     */
    RectF getCenter() {
        final RectF offset = new RectF(0, 0, 0, 0);
        if (this.bitmap == null) {
            return offset;
        }
        final RectF rect = new RectF(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        getImageViewMatrix().mapRect(rect);
        final float viewWidth = getWidth();
        final float viewHeight = getHeight();
        // Example: a 500-wide image at left 30 in a 600-wide view gets (600 - 500) / 2 - 30 = 20,
        // which moves it to left 50.
        if (rect.width() < viewWidth) {
            offset.left = (viewWidth - rect.width()) / 2.0f - rect.left;
        } else if (rect.left > 0) {
            offset.left = -rect.left;
        } else if (rect.right < viewWidth) {
            offset.left = viewWidth - rect.right;
        }
        // The vertical axis follows the same rules.
        if (rect.height() < viewHeight) {
            offset.top = (viewHeight - rect.height()) / 2.0f - rect.top;
        } else if (rect.top > 0) {
            offset.top = -rect.top;
        } else if (rect.bottom < viewHeight) {
            offset.top = viewHeight - rect.bottom;
        }
        return offset;
    }
}
