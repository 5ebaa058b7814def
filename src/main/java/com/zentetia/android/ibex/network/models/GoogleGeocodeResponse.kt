/*
 * Models a geocoding reply: a status, an optional error message and plus code, and results
 * defaulting to empty.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GoogleGeocodeResponse(
    val status: String,
    val error_message: String?,
    val results: List<GoogleGeocodeResult> = listOf(),
    val plus_code: GooglePlusCode?
)
