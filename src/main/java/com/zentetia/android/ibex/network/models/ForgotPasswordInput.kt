/*
 * Holds a single email string that defaults to empty, and asks Moshi to generate its adapter.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ForgotPasswordInput(
    val email: String = "",
)
