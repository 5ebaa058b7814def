/*
 * Google Maps helpers: converting locations to LatLng, computing a bounding box around a point,
 * locking a map into a static night-styled view, formatting radius values and building a
 * directions URI. The getBounds overload for SgnLocation uses the location's own radius as the
 * offset distance.
 */
@file:JvmName("MapUtils")

package com.zentetia.android.ibex.utils

import android.content.res.Resources
import android.location.Location
import android.net.Uri
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.SphericalUtil
import com.norvera.android.sdk.SgnLocation
import com.norvera.android.sdk.log.SgnLog
import java.text.NumberFormat

fun toLatLng(l: Location): LatLng = LatLng(l.latitude, l.longitude)

/**
 * Offsets the centre by the radius due north, east, south and west and takes the box enclosing
 * those four points, so the box circumscribes the circle of that radius.
 */
fun getBounds(center: LatLng, radiusInMeters: Double) =
    LatLngBounds.Builder()
        .include(SphericalUtil.computeOffset(center, radiusInMeters, 0.0))
        .include(SphericalUtil.computeOffset(center, radiusInMeters, 90.0))
        .include(SphericalUtil.computeOffset(center, radiusInMeters, 180.0))
        .include(SphericalUtil.computeOffset(center, radiusInMeters, 270.0))
        .build()

fun getBounds(l: SgnLocation): LatLngBounds = getBounds(toLatLng(l), l.radius.toDouble())

fun GoogleMap.applyCommonSettings(mapStyleOptions: MapStyleOptions) {
    // clear() removes existing markers and overlays first; disabling every gesture and control
    // then leaves a map the user cannot pan, zoom or rotate.
    clear()
    setMapNightStyle(mapStyleOptions)
    uiSettings.apply {
        setAllGesturesEnabled(false)
        isCompassEnabled = false
        isMapToolbarEnabled = false
        isZoomControlsEnabled = false
        isMyLocationButtonEnabled = false
    }
}

/**
 * The style is applied only in night mode, otherwise the map keeps its current style. A null map
 * is ignored, and a parse failure or missing resource is logged rather than thrown.
 */
fun GoogleMap?.setMapNightStyle(mapStyleOptions: MapStyleOptions) {
    if (this == null) return
    if (MaterialUtils.isNightModeOn()) {
        try {
            val success: Boolean = this.setMapStyle(mapStyleOptions)
            if (!success) {
                SgnLog.e("setMapNightStyle", "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            SgnLog.e("setMapNightStyle", "Can't find style. Error: ", e)
        }
    }
}

/**
 * Ascending radius stops in metres, 56 entries from 100 m to 700 km, with finer steps at short
 * distances.
 */
val radiusSliderInterpolationValues = floatArrayOf(
    100f,
    150f,
    200f,
    250f,
    300f,
    350f,
    400f,
    450f,
    500f,
    600f,
    700f,
    800f,
    900f,
    1000f, //1 km
    1500f,
    2000f,
    2500f,
    3000f,
    3500f,
    4000f,
    4500f,
    5000f, // 5 km
    5500f,
    6000f,
    6500f,
    7000f,
    7500f,
    8000f,
    8500f,
    9000f,
    9500f,
    10_000f, // 10 km
    15_000f, // 15 km
    20_000f,
    25_000f,
    30_000f,
    35_000f,
    40_000f,
    45_000f,
    50_000f,
    55_000f,
    60_000f,
    65_000f,
    70_000f,
    75_000f,
    80_000f,
    85_000f,
    90_000f,
    95_000f,
    100_000f,
    200_000f,
    300_000f,
    400_000f,
    500_000f,
    600_000f,
    700_000f,
)

/**
 * Example: 500 gives 500 m, 2500 gives 2.5 km and 15000 gives 15 km, using the default locale's
 * separators. Exactly 700000, the last radius stop, skips every branch and returns kmString
 * unchanged.
 */
fun formatRadius(f: Float, kmString: String): String {
    var value = kmString
    val numberFormat = NumberFormat.getNumberInstance()
    numberFormat.maximumFractionDigits = 0
    if (f >= 0 && f <= 999) {
        value = numberFormat.format(f) + " m"
    } else if (f >= 1_000 && f <= 9_999) {
        numberFormat.maximumFractionDigits = 1
        value = numberFormat.format(f / 1_000) + " km"
    } else if (f != 700_000f) {
        value = numberFormat.format(f / 1_000) + " km"
    }
    return value
}

fun getMapUrlForDirections(
    originLat: Double,
    originLng: Double,
    destinationLat: Double,
    destinationLng: Double
): Uri {
    // The empty path segment puts a trailing slash after dir. Coordinates are written as lat,lng
    // using Double's default string form.
    return Uri.Builder().run {
        scheme("https")
        authority("www.google.com")
        appendPath("maps")
        appendPath("dir")
        appendPath("")
        appendQueryParameter("api", "1")
        appendQueryParameter("origin", "$originLat,$originLng")
        appendQueryParameter("destination", "$destinationLat,$destinationLng")
        build()
    }
}
