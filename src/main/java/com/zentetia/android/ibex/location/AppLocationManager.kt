package com.zentetia.android.ibex.location

import com.norvera.android.sdk.SgnLocation
import java.util.concurrent.TimeUnit

internal val TIME = TimeUnit.MINUTES.toMillis(15)

fun SgnLocation.getAppLocationAddress(): AppLocationAddress {
    // A null address becomes an empty string, never null.
    return AppLocationAddress(address = this.address ?: "", radius = this.radius)
}
