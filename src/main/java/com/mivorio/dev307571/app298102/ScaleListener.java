package com.mivorio.dev307571.app298102;

/**
 * Receives pinch zoom steps.
 */
public interface ScaleListener {
    /**
     * Called for each zoom step of a pinch.
     * @param scale Span ratio of this step against the previous accepted one.
     * @param centerX Focus x of the pinch, in view coordinates.
     * @param centerY Focus y of the pinch, in view coordinates.
     * @return True if the step was consumed.
     */
    boolean onZoom(float scale, float centerX, float centerY);
}
