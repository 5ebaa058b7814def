/*
 * Holds two strings, from and to, each empty unless given.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Validity constructor(
    val from: String = "",
    val to: String = ""
)
