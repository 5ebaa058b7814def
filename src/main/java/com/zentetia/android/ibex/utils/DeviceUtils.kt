/*
 * Maps Android Configuration values to the app's orientation and font-scale enums.
 */
package com.zentetia.android.ibex.utils

import android.content.res.Configuration

/**
 * Every orientation other than landscape, including square or undefined, maps to Portrait.
 */
fun Configuration.getDeviceOrientation(): DeviceOrientation =
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        DeviceOrientation.Landscape
    } else {
        DeviceOrientation.Portrait
    }

/**
 * A scale of 0.85 gives Small, exactly 1.0 gives Normal, 1.15 gives Large, and 1.3 gives Largest.
 */
fun Configuration.getDeviceFontScale(): FontScale =
    with(fontScale) {
        when {
            this < 1.0f -> FontScale.Small
            this == 1.0f -> FontScale.Normal
            this <= 1.2f -> FontScale.Large
            else -> FontScale.Largest
        }
    }
