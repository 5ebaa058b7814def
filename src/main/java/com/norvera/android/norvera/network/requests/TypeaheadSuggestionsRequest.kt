/*
 * Builds Volley POST requests to the typeahead suggestions endpoint. getSuggestions encodes the
 * query, the device locale and the wanted suggestion types as JSON, then parses the response back
 * into a list of suggestions. The two wrappers below each pin the type list to a single type. A
 * parse failure never surfaces as an error; it yields an empty list instead.
 */
@file:JvmName("TypeaheadSuggestionsRequest")

package com.norvera.android.norvera.network.requests

import android.content.Context
import com.android.volley.Request
import com.android.volley.Response
import com.norvera.android.norvera.network.APIRequest
import com.norvera.android.norvera.network.EnvironmentV4
import com.norvera.android.norvera.network.decodeFromJson
import com.norvera.android.norvera.network.encodeToJson
import com.norvera.android.norvera.utils.LocaleUtils

fun getSuggestions(
    query: String,
    context: Context,
    types: List<SupportedTypes>,
    listener: Response.Listener<List<Suggestion>>?,
    errorListener: Response.ErrorListener?
): APIRequest<List<Suggestion>> {
    val input = SuggestionRequestInput(
        query,
        LocaleUtils.llCC(context),
        types
    )
    return APIRequest(
        Request.Method.POST,
        EnvironmentV4.getUrl("get_typeahead_suggestions"),
        encodeToJson(SuggestionRequestInput::class.java, input, SupportedTypesAdapter()),
        listener,
        errorListener,
        {
            // Any exception while decoding is printed and swallowed, so callers see an empty list
            // in place of a parse failure.
            try {
                val jsonString = it.toString()
                val container = decodeFromJson(
                    SuggestionContainer::class.java,
                    jsonString,
                    SupportedTypesAdapter()
                )
                // A null container or a null suggestions field also becomes an empty list, so the
                // listener never gets null.
                container?.suggestions ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList<Suggestion>()
            }
        }
    )
}

fun getSearchSuggestion(
    query: String,
    context: Context,
    listener: Response.Listener<List<Suggestion>>?,
    errorListener: Response.ErrorListener?
): APIRequest<List<Suggestion>> {
    return getSuggestions(query, context, listOf(SupportedTypes.SearchQuery), listener, errorListener)
}

fun getShoppinglistSuggestion(
    query: String,
    context: Context,
    listener: Response.Listener<List<Suggestion>>?,
    errorListener: Response.ErrorListener?
): APIRequest<List<Suggestion>> {
    return getSuggestions(query, context, listOf(SupportedTypes.ShoppinglistItem), listener, errorListener)
}
