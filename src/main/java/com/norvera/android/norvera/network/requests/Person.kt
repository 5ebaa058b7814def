/*
 * Holds a user record read from and written to JSON, mapping "is_anonymous" to isAnonymous and
 * keeping fromCache out of JSON.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Person(
    val id: String = "",
    val name: String? = null,
    val email: String? = null,
    @Json(name = "is_anonymous")
    val isAnonymous: Boolean = true,
    @Transient
    val fromCache: Boolean = false
) {
    fun idIsNotEmpty() = id.isNotEmpty()
}
