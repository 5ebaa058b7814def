// Stand-in for the outside NorveRa utils library (not available): text helpers.
package com.norvera.android.utils;

public class TextUtils {

    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** The values joined by the delimiter, e.g. join("-", {3, 4}) = "3-4". */
    public static String join(CharSequence delimiter, int[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) sb.append(delimiter);
            sb.append(values[i]);
        }
        return sb.toString();
    }
}
