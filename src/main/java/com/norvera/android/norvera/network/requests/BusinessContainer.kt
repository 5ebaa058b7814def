package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A simple container for a list [com.norvera.android.norvera.network.requests.Business]
 */
@JsonClass(generateAdapter = true)
@Keep
data class BusinessContainer(val businesses: List<Business>)
