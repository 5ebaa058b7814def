/*
 * Serializable request body carrying a single share token, written to JSON under the key
 * share_token.
 */
package com.zentetia.android.ibex.network.v2

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AcceptInviteInput(@Json(name = "share_token") val shareToken: String)
