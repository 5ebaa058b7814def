package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the parameters of a suggestions request
 *
 * @property types the requested suggestion types.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SuggestionRequestInput(
    val query: String = "",
    @Json(name = "locale_code") val locale: String = "",
    val types: List<SupportedTypes> = listOf()
)
