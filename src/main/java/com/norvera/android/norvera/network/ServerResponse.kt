/*
 * Holds a server reply (code, name, message, details), which Moshi's generated adapter reads from
 * JSON.
 */
package com.norvera.android.norvera.network

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ServerResponse (
    var code: Int = 0,
    var name: String? = null,
    var message: String? = null,
    var details: String? = null
)
