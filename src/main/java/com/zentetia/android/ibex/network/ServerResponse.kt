/*
 * Holds a server reply's code plus optional name, message and details, read and written as JSON.
 */
package com.zentetia.android.ibex.network

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ServerResponse(
    var code: Int = 0,
    var name: String? = null,
    var message: String? = null,
    var details: String? = null
)
