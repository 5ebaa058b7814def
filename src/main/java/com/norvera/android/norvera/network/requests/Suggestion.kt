package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Represents a suggestion for search input
 *
 * @property type how to interpret this suggestion.
 * @property title of the suggestion.
 * @property subtitle of the suggestion, may be null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Suggestion(
    val type: SupportedTypes = SupportedTypes.SearchQuery,
    val title: String = "",
    val subtitle: String?
)
