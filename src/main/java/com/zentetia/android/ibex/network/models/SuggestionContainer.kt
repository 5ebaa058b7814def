/*
 * Wraps the list of suggestions found under the JSON key "suggestions".
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SuggestionContainer(
    val suggestions: List<Suggestion>
)
