/*
 * Key and float pair for Moshi JSON; missing fields default to empty and zero.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FeatureLabel(
        val key: String = "",
        val value: Float = 0.0f
    )
