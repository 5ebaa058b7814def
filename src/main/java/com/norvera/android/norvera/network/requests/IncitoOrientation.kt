/*
 * Defines two orientation constants, vertical and horizontal, named in lowercase.
 */
package com.norvera.android.norvera.network.requests

enum class IncitoOrientation {
    vertical,
    horizontal
}
