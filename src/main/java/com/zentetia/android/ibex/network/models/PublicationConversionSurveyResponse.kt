/*
 * Response holding a single nullable Business value, marked for a generated Moshi adapter.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PublicationConversionSurveyResponse(
    val business: Business?
)
