/*
 * Reads push payloads from a Bundle, where a "payload" string extra holds JSON whose "data" object
 * carries the fields. Both public functions return an object of empty strings when the extra is
 * missing or its JSON cannot be read, and absent fields also become "".
 */
package com.zentetia.android.ibex.notification

import android.os.Bundle

import com.zentetia.android.ibex.utils.Tools

import org.json.JSONObject

private fun getPayloadField(data: Bundle): String? {
    return data.getString("payload", null)
}

private fun getDataField(payload: String): JSONObject? {
    return try {
        JSONObject(payload)
            .getJSONObject("data")
    } catch (e: Exception) {
        null
            .also {
                Tools.log("ReadPush", "Failed to read payload from data notification")
            }
    }
}

fun getOfferAgentPushPayload(data: Bundle): OfferAgentPushPayload {
    val payloadString = getPayloadField(data)
    if (payloadString != null) {
        val dataJSON = getDataField(payloadString)
        if (dataJSON != null) {
            val offerAgentId = dataJSON.optString("offer_agent_id", "")
            val personId = dataJSON.optString("person_id", "")
            return OfferAgentPushPayload(offerAgentId, personId)
        }
    }

    return OfferAgentPushPayload()
}

fun getPublicationPushPayload(data: Bundle): PublicationPushPayload {
    val payloadString = getPayloadField(data)
    if (payloadString != null) {
        val dataJSON = getDataField(payloadString)
        if (dataJSON != null) {
            // For a payload of {"data":{"id":"7"}} this gives PublicationPushPayload("7").
            val id = dataJSON.optString("id", "")
            return PublicationPushPayload(id)
        }
    }

    return PublicationPushPayload()
}
