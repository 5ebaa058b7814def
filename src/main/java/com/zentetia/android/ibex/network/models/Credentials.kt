package com.zentetia.android.ibex.network.models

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
