// Stand-in for the outside NorveRa utils library (not available): number helpers.
package com.norvera.android.utils;

public class NumberUtils {

    private NumberUtils() {
    }

    public static float clamp(float min, float value, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
