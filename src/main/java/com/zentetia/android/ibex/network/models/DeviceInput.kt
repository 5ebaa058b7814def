/*
 * Device registration payload; @Json maps each property to its snake_case key, and defaults fill
 * keys missing from JSON.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DeviceInput(
    @Json(name = "locale_code") val locale: String = "",
    @Json(name = "push_notification_token") val token: String? = null,
    @Json(name = "push_notification_supported_types") val types: List<String> = UpdateDeviceRequest.knownTypes,
    @Json(name = "push_notification_service") val service: String = "fcm"
)
