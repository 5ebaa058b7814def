/*
 * Describes one image variant: width and url are required, height is optional.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Asset (
    val width: Int,
    val height: Int?,
    val url: String
) {
}
