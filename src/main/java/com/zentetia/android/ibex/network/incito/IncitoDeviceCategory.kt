package com.zentetia.android.ibex.network.incito

/**
 * Category of a mobile device
 */
enum class IncitoDeviceCategory {
    /**
     * The constant names are lowercase, so name() returns them exactly as written.
     */
    mobile, tablet
}
