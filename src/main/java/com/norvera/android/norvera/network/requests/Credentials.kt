package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A simple container for user credentials
 */
@JsonClass(generateAdapter = true)
@Keep
data class Credentials(
        val email: String = "",
        val password: String = ""
)
