/*
 * Builds HTTP requests for shared shopping lists: fetching a list and its items, writing a list
 * back, accepting an invite by share token and resetting a share token. Each function only
 * constructs a request bound to the given listeners, and sending it is left to the caller.
 */
package com.zentetia.android.ibex.network.v2

import com.zentetia.android.ibex.network.APIRequest
import com.zentetia.android.ibex.network.EnvironmentV4
import com.zentetia.android.ibex.network.encodeToJson
import com.norvera.android.sdk.api.Endpoints
import com.norvera.android.sdk.model.Shoppinglist
import com.norvera.android.sdk.network.Request
import com.norvera.android.sdk.network.Response
import com.norvera.android.sdk.network.impl.JsonArrayRequest
import com.norvera.android.sdk.network.impl.JsonObjectRequest
import com.norvera.android.sdk.shoppinglists.ListObjectListener
import org.json.JSONArray

fun listSyncRequest(userId: String, listId: String, listener: ListObjectListener): JsonObjectRequest {
    // Bypasses the cache and drops any offset and limit parameters the request carries, so neither
    // is sent with it.
    return JsonObjectRequest(Endpoints.list(userId, listId), listener).apply {
        setIgnoreCache(true)
        with(parameters) {
            remove("offset")
            remove("limit")
        }
    }
}

fun listPutRequest(userId: String, listId: String, shoppinglist: Shoppinglist, listener: ListObjectListener): JsonObjectRequest {
    // Sends the whole list as the PUT body, serialized by Shoppinglist.toJSON.
    return JsonObjectRequest(Request.Method.PUT, Endpoints.list(userId, listId), shoppinglist.toJSON(), listener)
}

fun itemSyncRequest(userId: String, listId: String, listener: Response.Listener<JSONArray>): JsonArrayRequest {
    // Strips offset and limit like listSyncRequest, but unlike it leaves caching as configured.
    return JsonArrayRequest(Endpoints.listitems(userId, listId), listener).apply {
        with(parameters) {
            remove("offset")
            remove("limit")
        }
    }
}

fun acceptShoppinglistInvite(shareToken: String, listener: com.android.volley.Response.Listener<Shoppinglist>?, errorListener: com.android.volley.Response.ErrorListener?): APIRequest<Shoppinglist> {
    val url = EnvironmentV4.getV2Url("shoppinglists", "accept")
    // The body is the encoded AcceptInviteInput, a JSON object with the token under share_token,
    // and the reply is parsed into a Shoppinglist.
    val json = encodeToJson(AcceptInviteInput::class.java, AcceptInviteInput(shareToken))
    return APIRequest(com.android.volley.Request.Method.POST, url, json, listener, errorListener, { Shoppinglist.fromJSON(it) })
}

fun resetShareToken(listId: String, listener: com.android.volley.Response.Listener<Shoppinglist>?, errorListener: com.android.volley.Response.ErrorListener?): APIRequest<Shoppinglist> {
    val url = EnvironmentV4.getV2Url("users", "ignored_user_id", "shoppinglists", listId, "reset-share-token")
    // POST with no body, and the response is parsed into a Shoppinglist.
    return APIRequest(com.android.volley.Request.Method.POST, url, null, listener, errorListener, { Shoppinglist.fromJSON(it) })
}
