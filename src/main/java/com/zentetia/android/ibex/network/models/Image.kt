/*
 * An image URL with size; width defaults to 1, height to null.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Image(
    val width: Int = 1,
    val height: Int? = null,
    val url: String = ""
)
