/*
 * Orientation field of IncitoInput, matched in JSON by the exact constant names.
 */
package com.zentetia.android.ibex.network.incito

enum class IncitoOrientation {
    vertical,
    horizontal
}
