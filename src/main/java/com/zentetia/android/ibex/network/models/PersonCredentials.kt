/*
 * Holds optional Credentials, read from and written to the JSON key "emailAndPassword".
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PersonCredentials(
    @Json(name = "emailAndPassword")
    val credentials: Credentials? = null
)
