/*
 * Carries two optional string lists, connect and disconnect, each null by default.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UpdateBusinessesInput(
    val connect: List<String>? = null,
    val disconnect: List<String>? = null
)
