package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.zentetia.android.ibex.utils.annotations.HexColor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Brand
 */
@JsonClass(generateAdapter = true)
@Keep
data class Business (
    val id: String = "",
    val name: String = "",
    @HexColor @Json(name = "primary_color") val primaryColor: Int = 0,
    @Json(name = "positive_logotypes") val positiveLogotypes: List<Image> = listOf(),
    @Json(name = "negative_logotypes") val negativeLogotypes: List<Image> = listOf(),
    @Json(name = "country_code") val countryCode: String = "",
    @Json(name = "short_description") val description: String? = null,
    @Json(name = "website_link") val website: String? = null
) {

}
