/*
 * A float range with from and to, each defaulting to zero, for JSON.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UnitSize(
    val from: Float = 0.0f,
    val to: Float = 0.0f,
)
