package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Represents a from/to counter.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PieceCount(
    val from: Float = 0F,
    val to: Float = 0F
)
