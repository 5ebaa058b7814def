/*
 * Fetches a push payload by id and hands the listener the first catalog in it, with the payload's
 * dealer attached.
 */
package com.zentetia.android.ibex.network.v2

import com.zentetia.android.ibex.utils.Tools
import com.norvera.android.sdk.model.Catalog
import com.norvera.android.sdk.network.impl.JsonObjectRequest
import com.norvera.android.sdk.requests.LoaderRequest
import com.norvera.android.sdk.utils.SgnJson
import org.json.JSONObject

object PayloadRequest {
    @JvmStatic
    fun getPayloadRequest(payloadId: String, listener: LoaderRequest.Listener<Catalog>): JsonObjectRequest {
        return JsonObjectRequest("/v2/push/payloads/$payloadId") { response, error ->
            if (response != null) {
                listener.onRequestComplete(getCatalogFromPayloadResponse(response), null)
            } else {
                Tools.log("PayloadRequest", "Error code: ${error?.code}, details ${error?.details}. $error")
                listener.onRequestComplete(null, null)
            }
        }
    }

    private fun getCatalogFromPayloadResponse(jsonObject: JSONObject): Catalog? {
        // The response is unwrapped twice: its payload field is itself wrapped to read the catalog
        // list and dealer. A missing or empty catalog list gives null.
        val json = SgnJson(SgnJson(jsonObject).payload)
        json.catalogList?.firstOrNull()?.let {
            it.dealer = json.dealer
            return it
        }
        return null
    }
}
