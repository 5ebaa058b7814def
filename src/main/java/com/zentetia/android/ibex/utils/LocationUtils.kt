/*
 * Helpers for location permissions and for converting between locations and geohashes. The caller
 * registers locationPermissionContract with the activity result API and passes the resulting
 * launcher to launchLocationPermissionRequest. The grant map that comes back then goes to
 * examineLocationPermissions, which runs exactly one of its three callbacks.
 */
package com.zentetia.android.ibex.utils

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.fonfon.geohash.GeoHash
import com.zentetia.android.ibex.model.LocationFilter
import com.norvera.android.sdk.SgnLocation

val locationPermissionContract = ActivityResultContracts.RequestMultiplePermissions()

/**
 * On Android 12 (S) and later, fine and coarse are both requested so the user can choose
 * approximate location; earlier versions request fine only.
 */
private val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )
} else {
    arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
}

fun examineLocationPermissions(
    permissions: Map<String, Boolean>,
    preciseLocationGranted: () -> Unit,
    coarseLocationGranted: () -> Unit,
    noLocationGranted: () -> Unit,
) {
    when {
        // Fine takes priority over coarse when both are granted, and a missing key counts as
        // denied.
        permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true -> preciseLocationGranted()
        permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> coarseLocationGranted()
        else -> noLocationGranted()
    }
}

fun launchLocationPermissionRequest(locationPermissionRequest: ActivityResultLauncher<Array<String>>) {
    locationPermissionRequest.launch(permissions)
}

fun SgnLocation.getGeohash(precision: Int = 7): String {
    return GeoHash.fromLocation(this, precision).toString()
}

/**
 * Places the location at the centre of the stored geohash cell and marks it as not sensor-derived.
 * The radius is copied only when it is non-null.
 */
fun LocationFilter.getLocation(): SgnLocation = SgnLocation().apply {
    this.set(GeoHash.fromString(geohash).center)
    setSensor(false)
    this@getLocation.radius?.let {
        setRadius(it.toInt())
    }
}
