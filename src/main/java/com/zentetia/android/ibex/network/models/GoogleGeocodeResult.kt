/*
 * One geocode result: its formatted address and address components, both empty when JSON omits
 * them.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep()
@JsonClass(generateAdapter = true)
data class GoogleGeocodeResult (
        val formatted_address: String = "",
        val address_components: List<GoogleAddressComponents> = emptyList()
)
