/*
 * Wraps an optional TjekLocation under the JSON key location.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TjekLocationContainer(
  val location: TjekLocation?
)
