/*
 * One typeahead suggestion read from JSON. Type and title have defaults, but subtitle and both
 * images have none, so callers must pass them, even as null.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Suggestion(
    val type: TypeaheadTypes = TypeaheadTypes.SearchQuery,
    val title: String = "",
    val subtitle: String?,
    @Json(name = "positive_image")
    val positiveImage: ImageResource?,
    @Json(name = "negative_image")
    val negativeImage: ImageResource?,
)
