package com.mivorio.dev307571.app298102;

public final class Easing {
    /**
     * Cubic ease-out from 0 to c over duration d; e.g. t = d/2 gives c * (1 - 0.125) = 0.875c.
     */
    public static float easeOutCubic(float t, float c, float d) {
        return c * ((t = t / d - 1) * t * t + 1);
    }
}
