/*
 * Immutable range with float bounds from and to, both defaulting to 0f.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PieceCount(
    val from: Float = 0f,
    val to: Float = 0f
)
