/*
 * Reads every declared BuildConfig field into a name-to-string map once, when the class loads. The
 * build-type and version checks go straight to BuildConfig instead. getPrettyPrint turns the map
 * into one "name: value" line per field.
 */
package com.norvera.android.norvera.utils;

import com.norvera.android.norvera.BuildConfig;
import com.norvera.android.utils.log.L;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class BuildConfigHelper {

    public static final String TAG = BuildConfigHelper.class.getSimpleName();
    /**
     * Filled only by the static block. Keys are field names and values are String.valueOf of each
     * static value, so a null field is stored as "null".
     */
    private static Map<String, String> mMap;

    static {
        Field[] fields = BuildConfig.class.getDeclaredFields();
        mMap = new HashMap<>(fields.length);
        for (Field f : fields) {
            try {
                String name = f.getName();
                // get(null) works because BuildConfig fields are static. A field that cannot be
                // read is logged and left out of the map.
                String value = String.valueOf(f.get(null));
                mMap.put(name, value);
            } catch (Exception e) {
                L.e(TAG, e.getMessage(), e);
            }
        }
    }

    public static boolean isDebug() {
        return isType("debug");
    }

    public static boolean isBeta() {
        return isType("beta");
    }

    public static boolean isRelease() {
        return isType("release");
    }

    public static String getVersionCode() {
        return String.valueOf(BuildConfig.VERSION_CODE);
    }

    public static boolean isType(String t) {
        // The match is exact and case-sensitive, so "Debug" would not count as "debug".
        return BuildConfig.BUILD_TYPE.equals(t);
    }

    /**
     * HashMap iteration gives the lines in no fixed order. With pad set, each key is filled with
     * spaces to the longest key's length, so keys of length 5 and 12 both end at column 12 before
     * ": ". With pre set, each line starts with "- ".
     */
    public static String getPrettyPrint(boolean pre, boolean pad) {
        StringBuilder b = new StringBuilder();

        int maxWidth = 0;
        if (pad) {
            for (String key : mMap.keySet()) {
                maxWidth = Math.max(maxWidth, key.length());
            }
        }

        for (Map.Entry<String, String> e : mMap.entrySet()) {
            StringBuilder key = new StringBuilder(e.getKey());
            while (key.length() < maxWidth) {
                key.append(" ");
            }
            if (pre) {
                b.append("- ");
            }
            b.append(key).append(": ").append(e.getValue()).append("\n");
        }

        return b.toString();

    }

}
