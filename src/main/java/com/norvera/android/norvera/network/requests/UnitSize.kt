/*
 * Holds a from/to float range, both ends defaulting to zero.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UnitSize(
    val from: Float = 0f,
    val to: Float = 0f
)
