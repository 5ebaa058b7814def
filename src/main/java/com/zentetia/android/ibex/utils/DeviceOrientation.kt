/*
 * The two device orientations the app distinguishes.
 */
package com.zentetia.android.ibex.utils

enum class DeviceOrientation {
    Portrait, Landscape
}
