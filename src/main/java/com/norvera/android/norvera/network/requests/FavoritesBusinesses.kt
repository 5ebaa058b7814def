@file:JvmName("FavoritesBusinesses")

package com.norvera.android.norvera.network.requests

import com.android.volley.Request
import com.android.volley.Response
import com.norvera.android.norvera.model.ColorAdapter
import com.norvera.android.norvera.network.APIRequest
import com.norvera.android.norvera.network.EnvironmentV4
import com.norvera.android.norvera.network.decodeFromJson
import com.norvera.android.norvera.network.encodeToJson
import org.json.JSONObject

/**
 * Shared by the get and update requests. A decode failure or missing list returns an empty list,
 * which looks the same as having no favorites.
 */
fun businessDecoder(json: JSONObject): List<Business> {
    return try {
        // ColorAdapter is registered for this decode in addition to the default adapters.
        decodeFromJson(BusinessContainer::class.java, json.toString(), ColorAdapter())?.businesses
                ?: emptyList()
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }
}

/**
 * Get the users favorite businesses
 * @param listener Response success listener
 * @param errorListener Response error listener
 * @return A APIRequest instance
 */
fun getFavoritesBusinesses(listener: Response.Listener<List<Business>>?,
                           errorListener: Response.ErrorListener?): APIRequest<List<Business>> {
    // POST with no body even though this only reads favorites.
    return APIRequest(
            Request.Method.POST,
            EnvironmentV4.getUrl("get_my_favorited_businesses"),
            null,
            listener,
            errorListener,
            { businessDecoder(it) }
    )
}

/**
 * Udate the users favorite businesses
 * @param add List of business ids to add
 * @param remove List of business ids to remove
 * @param listener Response success listener
 * @param errorListener Response error listener
 * @return A APIRequest instance
 */
fun updateFavoritesBusinesses(add: List<String>?, remove: List<String>?,
                              listener: Response.Listener<List<Business>>?,
                              errorListener: Response.ErrorListener?): APIRequest<List<Business>> {
    // The response is parsed with the same decoder as getFavoritesBusinesses.
    return APIRequest(
            Request.Method.POST,
            EnvironmentV4.getUrl("update_my_favorite_businesses"),
            encodeToJson(UpdateBusinessesInput::class.java, UpdateBusinessesInput(add, remove), ColorAdapter()),
            listener,
            errorListener,
            { businessDecoder(it) }
    )
}
