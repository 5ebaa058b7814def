/*
 * Holds optional name, email and password-update fields, each null by default.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UpdatePersonInput(
    val name: String? = null,
    val email: String? = null,
    val password: PasswordUpdate? = null
)
