/*
 * Holds a single email string, which defaults to empty when the JSON lacks it.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ForgotPasswordInput(
  val email: String = ""
)
