/*
 * Holds a nullable old value and a non-null new value that defaults to empty.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PasswordUpdate(
    val old: String? = null,
    val new: String = ""
)
