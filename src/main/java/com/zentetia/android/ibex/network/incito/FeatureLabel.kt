/*
 * Pairs a string key with a float value, both defaulting when missing from JSON.
 */
package com.zentetia.android.ibex.network.incito

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FeatureLabel(
    val key: String = "",
    val value: Float = 0f
)
