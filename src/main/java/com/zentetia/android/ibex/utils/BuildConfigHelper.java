/*
 * Reads every field that BuildConfig declares once, at class load, into a map from field name to
 * its value as a string. It also offers checks on the build type and getters for version values.
 * The build-type checks read BuildConfig.BUILD_TYPE directly rather than going through the map.
 */
package com.zentetia.android.ibex.utils;

import com.zentetia.android.ibex.BuildConfig;
import com.norvera.android.utils.log.L;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class BuildConfigHelper {

    public static final String TAG = BuildConfigHelper.class.getSimpleName();
    private static final Map<String, String> mMap;

    static {
        Field[] fields = BuildConfig.class.getDeclaredFields();
        mMap = new HashMap<String, String>(fields.length);
        for (Field f : fields) {
            Object o;
            try {
                // Passing null works only for static fields; any other field throws, is logged and
                // is left out of the map.
                o = f.get(null);
                mMap.put(f.getName(), String.valueOf(o));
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

    public static String getBuildNumber() {
        // Always returns "0", whatever the build.
        return String.valueOf(0);
    }

    /**
     * Exact, case-sensitive match, so "Debug" would not count as "debug".
     */
    public static boolean isType(String type) {
        return BuildConfig.BUILD_TYPE.equals(type);
    }

}
