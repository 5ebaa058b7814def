/*
 * Wraps an EstimatedIPLocation that may be null so it can be converted to and from JSON.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EstimatedIPLocationContainer(
  val location: EstimatedIPLocation?
)
