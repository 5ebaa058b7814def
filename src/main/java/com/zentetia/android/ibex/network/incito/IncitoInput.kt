package com.zentetia.android.ibex.network.incito

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of generate_incito_from_publication. locale, time and featureLabels have no default, so the
 * caller always names them (null is allowed).
 */
@Keep
@JsonClass(generateAdapter = true)
data class IncitoInput(
    @Json(name = "id") val id: String = "",
    @Json(name = "device_category") val deviceCategory: IncitoDeviceCategory = IncitoDeviceCategory.mobile,
    @Json(name = "orientation") val orientation: IncitoOrientation = IncitoOrientation.vertical,
    @Json(name = "pixel_ratio") val pixelRatio: Float = 1f,
    @Json(name = "max_width") val maxWidth: Int = 0,
    @Json(name = "locale_code") val locale: String?,
    @Json(name = "time") val time: String?,
    @Json(name = "feature_labels") val featureLabels: List<FeatureLabel>?,
    @Json(name = "versions_supported") val versionsSupported: List<String> = listOf("1.0.0"),
    @Json(name = "pointer") val pointer: String = ""
)
