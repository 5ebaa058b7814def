/*
 * Holds a person's id, optional name and email, and anonymity flag; fromCache is @Transient and so
 * is left out of JSON.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Person(
    val id: String = "",
    val name: String? = null,
    val email: String? = null,
    @Json(name = "is_anonymous") val isAnonymous: Boolean = true,

    @Transient val fromCache: Boolean = false

) {
    fun idIsNotEmpty(): Boolean = id.isNotEmpty()


}
