// Stand-in for the outside NorveRa SDK (not available): shared constants and helpers.
package com.norvera.android.sdk.utils;

public class Constants {

    private Constants() {
    }

    /** A log tag for the class. */
    public static String getTag(Class<?> clazz) {
        return "Sgn" + clazz.getSimpleName();
    }
}
