/*
 * Holds a server reply's numeric code plus optional name, message and details, read and written
 * through Moshi.
 */
package com.zentetia.android.ibex.network.retrofit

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
