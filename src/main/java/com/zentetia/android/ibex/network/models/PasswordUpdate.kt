/*
 * Moshi model holding an optional old string and a new string that defaults to empty.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PasswordUpdate(val old: String? = null, val new: String = "")
