/*
 * Request body for fetching suggestions. Every property has a default, so an empty constructor
 * call is valid; two properties use snake_case JSON names.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SuggestionRequestInput(
    val query: String = "",
    @Json(name = "locale_code")
    val locale: String = "",
    @Json(name = "match_query_case")
    val matchQueryCase: Boolean = false,
    val types: List<TypeaheadTypes> = listOf(),
    val geohash: String? = null
)
