/*
 * Two optional lists of strings, connect and disconnect, both defaulting to null.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UpdateBusinessesInput(
    val connect: List<String>? = null,
    val disconnect: List<String>? = null
)
