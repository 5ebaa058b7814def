/*
 * Lists the two device categories, mobile and tablet, as enum constants.
 */
package com.norvera.android.norvera.network.requests

enum class IncitoDeviceCategory {
  mobile,
  tablet
}
