/*
 * Holds the list of businesses read from the businesses key of a JSON object.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BusinessContainer(
        val businesses: List<Business>
)
