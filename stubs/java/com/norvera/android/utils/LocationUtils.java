// Stand-in for the outside NorveRa utils library (not available): location helpers.
package com.norvera.android.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class LocationUtils {

    private LocationUtils() {
    }

    /** Whether fine or coarse location is granted. */
    public static boolean hasAnyLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
