/*
 * Request body holding a required list of strings, read and written under the JSON key
 * business_ids.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PublicationConversionSurveyInput(
    @Json(name = "business_ids")
    val businessIds: List<String>
)
