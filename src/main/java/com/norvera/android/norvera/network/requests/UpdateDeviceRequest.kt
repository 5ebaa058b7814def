/*
 * Builds a Volley POST request to the update_my_device endpoint, carrying the device locale and an
 * optional device id. The response parser ignores the body, so the listener receives Unit.
 */
@file:JvmName("UpdateDeviceRequest")

package com.norvera.android.norvera.network.requests

import android.content.Context
import com.android.volley.Request
import com.android.volley.Response
import com.norvera.android.norvera.network.APIRequest
import com.norvera.android.norvera.network.EnvironmentV4
import com.norvera.android.norvera.network.encodeToJson
import com.norvera.android.norvera.utils.LocaleUtils

internal val knownTypes = listOf<String>(
    "business_new_publications_v1"
)

fun updateMyDevice(
    context: Context,
    deviceId: String?,
    listener: Response.Listener<Unit>?,
    errorListener: Response.ErrorListener?
): APIRequest<Unit> {
    return APIRequest(
        Request.Method.POST,
        EnvironmentV4.getUrl("update_my_device"),
        encodeToJson(
            DeviceInput::class.java,
            DeviceInput(
                LocaleUtils.llCC(context),
                deviceId
            )
        ),
        listener,
        errorListener,
        { }
    )
}
