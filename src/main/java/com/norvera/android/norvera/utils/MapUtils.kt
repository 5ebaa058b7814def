/*
 * Geographic helpers for the map and the location filter. A point and a radius in metres become a
 * bounding box. A filter's geohash becomes an SgnLocation centred on its cell. Radius slider stops
 * are kept in metres for SliderInterpolator and shown through formatRadius. The night map style is
 * applied only when night mode is on.
 */
package com.norvera.android.norvera.utils

import android.content.res.Resources
import android.location.Location

import com.garneLor.garneLor.R
import com.fonfon.geohash.GeoHash
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.SphericalUtil
import com.norvera.android.sdk.SgnLocation
import com.norvera.android.sdk.log.SgnLog
import com.norvera.android.norvera.App
import com.norvera.android.norvera.model.LocationFilter

import java.text.NumberFormat

object MapUtils {

    /**
     * Must stay ascending, because SliderInterpolator scans for the last stop not above a value.
     * The getter returns this same array, so writing into it changes the stops for every later
     * caller.
     */
    private var radiusSliderInterpolationValues = floatArrayOf(100f, 150f, 200f, 250f, 300f, 350f, 400f, 450f, 500f, 600f, 700f, 800f, 900f, 1000f, 1500f, 2000f, 2500f, 3000f, 3500f, 4000f, 4500f, 5000f, 5500f, 6000f, 6500f, 7000f, 7500f, 8000f, 8500f, 9000f, 9500f, 10000f, 15000f, 20000f, 25000f, 30000f, 35000f, 40000f, 45000f, 50000f, 55000f, 60000f, 65000f, 70000f, 75000f, 80000f, 85000f, 90000f, 95000f, 100000f, 200000f, 300000f, 400000f, 500000f, 600000f, 700000f)

    fun toLatLng(l: Location): LatLng {
        return LatLng(l.latitude, l.longitude)
    }

    fun getBounds(center: LatLng, maxRadius: Double): LatLngBounds {
        // headings: north, east, south, west
        val b = LatLngBounds.Builder()
        // computeOffset moves maxRadius metres along each heading. The box built from the four
        // points just encloses the circle of that radius.
        b.include(SphericalUtil.computeOffset(center, maxRadius, 0.0))
        b.include(SphericalUtil.computeOffset(center, maxRadius, 90.0))
        b.include(SphericalUtil.computeOffset(center, maxRadius, 180.0))
        b.include(SphericalUtil.computeOffset(center, maxRadius, 270.0))
        return b.build()
    }

    fun getBounds(l: SgnLocation): LatLngBounds {
        return getBounds(toLatLng(l), l.radius)
    }

    fun setMapNightStyle(map: GoogleMap?) {
        if (map == null) return

        // When night mode is off nothing is called, so any style set earlier stays on the map.
        if (MaterialUtils.isNightModeOn()) {
            try {
                val success = map.setMapStyle(MapStyleOptions.loadRawResourceStyle(App.getContext(), R.raw.map_night_style))
                if (!success) {
                    SgnLog.e("setMapNightStyle", "Style parsing failed.")
                }
            } catch (e: Resources.NotFoundException) {
                SgnLog.e("setMapNightStyle", "Can't find style. Error: ", e)
            }
        }
    }

    fun getRadiusSliderInterpolationValues(): FloatArray {
        return radiusSliderInterpolationValues
    }

    // m & km
    fun formatRadius(radius: Float): String {
        val numberFormat = NumberFormat.getNumberInstance()
        numberFormat.maximumFractionDigits = 0
        // Values between 999 and 1000, and negative values, miss the first two ranges and use the
        // last branch, so 999.5 prints as 1 km. 2500 prints as 2.5 km and 15000 as 15 km, using
        // the default locale's separators.
        return when (radius) {
            in 0f..999f -> "${numberFormat.format(radius)} m"
            in 1000f..9999f -> {
                numberFormat.maximumFractionDigits = 1
                "${numberFormat.format(radius/1000)} km"
            }
            else -> "${numberFormat.format(radius/1000)} km"
        }

    }

    fun SgnLocation.getGeohash(precision: Int): String {
        return GeoHash.fromLocation(this, precision).toString()
    }

    fun LocationFilter.getLocation(): SgnLocation {
        val location = SgnLocation()
        GeoHash.fromString(geohash).apply {
            location.set(center)
        }
        location.sensor = false
        // A null radius leaves the SgnLocation's own value. toInt drops any fraction, so 1500.7
        // becomes 1500.
        radius?.run {
            location.setRadius(toInt())
        }
        return location
    }
}
