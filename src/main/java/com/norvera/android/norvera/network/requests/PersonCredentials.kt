/*
 * Carries optional credentials under the JSON key "emailAndPassword" and defaults to null when the
 * key is absent.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PersonCredentials(
    @Json(name = "emailAndPassword")
    val credentials: Credentials? = null
)
