package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Holds a list of search suggestions
 *
 * @property suggestions the list of suggestions.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SuggestionContainer(
    val suggestions: List<Suggestion>
)
