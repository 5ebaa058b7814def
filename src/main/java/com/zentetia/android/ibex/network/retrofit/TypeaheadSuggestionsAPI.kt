/*
 * Requests typeahead suggestions by packing the query, the llCC value from settings, a
 * case-matching flag, the suggestion types and the location manager's geohash into one
 * SuggestionRequestInput, sent through MasterAPIRequest.requestAPICalling. The two wrappers fix
 * the type list and case flag, then delegate to getSuggestions. Results and errors reach the
 * caller only through the optional callbacks, with errors first mapped by getErrorType.
 */
package com.zentetia.android.ibex.network.retrofit

import com.zentetia.android.ibex.location.AppLocationManager
import com.zentetia.android.ibex.network.ErrorType
import com.zentetia.android.ibex.network.models.Suggestion
import com.zentetia.android.ibex.network.models.SuggestionRequestInput
import com.zentetia.android.ibex.network.models.TypeaheadTypes
import com.zentetia.android.ibex.utils.data.Settings
import com.zentetia.android.ibex.utils.llCC

object TypeaheadSuggestionsAPI {

    suspend fun getSuggestions(service: APIService, query: String, settings: Settings,
                               manager: AppLocationManager, types: List<TypeaheadTypes>, listener: ((List<Suggestion>)->Unit)?,
                               errorListener: ((ErrorType)->Unit)?, matchQueryCase: Boolean = false){
        // The geohash is read once before the request is built, so the request carries the
        // location known at call time.
        val geohash = manager.getGeohash(7)
        MasterAPIRequest.requestAPICalling({
            service.getTypeAheadSuggestions(
                SuggestionRequestInput(
                    query, llCC(settings), matchQueryCase, types, geohash))
        }, {
            // Both listeners are nullable; when one is null, that outcome is dropped without
            // notice.
            listener?.invoke(it.suggestions)
        }, {
            errorListener?.invoke(getErrorType(it.errorAPI))
        })
    }

    suspend fun getSearchSuggestion(service: APIService, query: String, settings: Settings, manager: AppLocationManager,
                              listener: ((List<Suggestion>)->Unit)?,
                              errorListener: ((ErrorType)->Unit)?){
        // Search queries ask for case-insensitive matching.
        getSuggestions(service, query, settings, manager,
            listOf(TypeaheadTypes.SearchQuery), listener, errorListener, false)
    }

    suspend fun getShoppinglistSuggestion(service: APIService, query: String, settings: Settings, manager: AppLocationManager,
                                             listener: ((List<Suggestion>)->Unit)?,
                                             errorListener: ((ErrorType)->Unit)?){
        // Shopping-list items ask for matching that respects the query's case.
        getSuggestions(service, query, settings, manager,
            listOf(TypeaheadTypes.ShoppinglistItem), listener, errorListener, true)
    }
}
