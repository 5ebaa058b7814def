/*
 * Width defaults to 1, height to null, and url to an empty string.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Image(
  val width: Int = 1,
  val height: Int? = null,
  val url: String = ""
)
