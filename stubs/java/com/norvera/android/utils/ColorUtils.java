// Stand-in for the outside NorveRa utils library (not available): colour helpers.
package com.norvera.android.utils;

import android.graphics.Color;

import java.util.Locale;

public class ColorUtils {

    private ColorUtils() {
    }

    /** The colour with its alpha replaced (0-255). */
    public static int setAlphaComponent(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }

    /** "#rrggbb". */
    public static String toRGBString(int color) {
        return String.format(Locale.US, "#%06x", color & 0xFFFFFF);
    }

    /** "#aarrggbb". */
    public static String toARGBString(int color) {
        return String.format(Locale.US, "#%08x", color);
    }

    /** Relative luminance (WCAG), 0 for black to 1 for white. */
    public static double calculateLuminance(int color) {
        double r = channel(Color.red(color));
        double g = channel(Color.green(color));
        double b = channel(Color.blue(color));
        return 0.2126 * r + 0.7152 * g + 0.0722 * b;
    }

    private static double channel(int c) {
        double v = c / 255.0;
        return v <= 0.03928 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
    }
}
