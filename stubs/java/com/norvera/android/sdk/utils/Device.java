// Stand-in for the outside NorveRa SDK (not available): facts about the device.
package com.norvera.android.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class Device {

    private Device() {
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceInfo() {
        return String.format(Locale.US, "%s %s, Android %s (API %d)", Build.MANUFACTURER, Build.MODEL,
                Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
    }

    public static String getHeapInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Runtime rt = Runtime.getRuntime();
        long mb = 1024 * 1024;
        return String.format(Locale.US, "heap %d/%d MB used, memory class %d MB",
                (rt.totalMemory() - rt.freeMemory()) / mb, rt.maxMemory() / mb, am == null ? 0 : am.getMemoryClass());
    }
}
