/*
 * Moshi-serializable set of optional name, email and password-update fields, each defaulting to
 * null.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UpdatePersonInput(
    val name: String? = null,
    val email: String? = null,
    val password: PasswordUpdate? = null
)
