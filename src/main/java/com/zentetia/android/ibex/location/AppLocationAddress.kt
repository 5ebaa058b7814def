/*
 * Pairs a display address with its radius for location observers.
 */
package com.zentetia.android.ibex.location

data class AppLocationAddress (
    val address: String,
    val radius: Int
)
