/*
 * Sends offer-agent requests through the APIService it is given and reports each outcome through
 * optional callbacks instead of return values. Every request runs inside
 * MasterAPIRequest.requestAPICalling, which takes the call, a success handler and an error
 * handler. Failures are turned into an ErrorType by passing the error's errorAPI field to
 * getErrorType. A caller may pass null for either callback, and then that outcome is dropped.
 */
package com.zentetia.android.ibex.network.retrofit

import com.zentetia.android.ibex.model.AdvancedSearch
import com.zentetia.android.ibex.model.Notifications
import com.zentetia.android.ibex.model.SavedSearch
import com.zentetia.android.ibex.network.ErrorType
import com.zentetia.android.ibex.network.models.OfferAgent
import com.zentetia.android.ibex.network.models.OfferAgentContainer
import com.zentetia.android.ibex.network.models.OfferAgentDelete
import com.zentetia.android.ibex.network.models.OfferAgentInput
import com.zentetia.android.ibex.network.models.OfferAgentUpdate
import java.util.Date

object OfferAgentApi {

    // A response whose offer agent has an empty id is reported as an API error.
    private fun offerAgentChecker(
        result: OfferAgentContainer,
        successfulCallback: ((OfferAgent) -> Unit)?,
        errorCallback: ((ErrorType) -> Unit)?
    ) {
        // Both callbacks can be null, so with a null error callback a response with an empty id is
        // dropped without any notice.
        if (result.offerAgent.id.isNotEmpty()) {
            successfulCallback?.invoke(result.offerAgent)
        } else {
            errorCallback?.invoke(ErrorType.API)
        }
    }

    /**
     * The request body stores the time of the call as a new Date, along with the search and
     * notification settings.
     */
    suspend fun createOfferAgent(apiService: APIService, search: AdvancedSearch, notifications: Notifications, successfulCallback: ((OfferAgent) -> Unit)?, errorCallback: ((ErrorType) -> Unit)?) =
        MasterAPIRequest.requestAPICalling(
            block = { apiService.createOfferAgent(OfferAgentInput(search, notifications, Date())) },
            onSuccess = { offerAgentChecker(it, successfulCallback, errorCallback) },
            onError = { errorCallback?.invoke(getErrorType(it.errorAPI)) }
        )

    /**
     * The saved search's own id names the agent to update, and the same search is turned into the
     * update body.
     */
    suspend fun updateOfferAgent(apiService: APIService, search: SavedSearch, successfulCallback: ((OfferAgent) -> Unit)?, errorCallback: ((ErrorType) -> Unit)?) =
        MasterAPIRequest.requestAPICalling(
            block = { apiService.updateOfferAgent(OfferAgentUpdate(search.id, OfferAgentInput(search))) },
            onSuccess = { offerAgentChecker(it, successfulCallback, errorCallback) },
            onError = { errorCallback?.invoke(getErrorType(it.errorAPI)) }
        )

    /**
     * The success path does no id check, so any successful response counts as a finished delete.
     */
    suspend fun deleteOfferAgent(apiService: APIService, savedSearchId: String, successfulCallback: (() -> Unit)?, errorCallback: ((ErrorType) -> Unit)?) =
        MasterAPIRequest.requestAPICalling(
            block = { apiService.deleteOfferAgent(OfferAgentDelete(savedSearchId)) },
            onSuccess = { successfulCallback?.invoke() },
            onError = { errorCallback?.invoke(getErrorType(it.errorAPI)) }
        )

    /**
     * The list is passed on as received, so unlike single-agent responses, entries with empty ids
     * are neither removed nor reported as errors.
     */
    suspend fun getMyOfferAgents(apiService: APIService, successfulCallback: ((List<OfferAgent>) -> Unit)?, errorCallback: ((ErrorType) -> Unit)?) =
        MasterAPIRequest.requestAPICalling(
            block = { apiService.getMyOfferAgents() },
            onSuccess = { successfulCallback?.invoke(it.offerAgents) },
            onError = { errorCallback?.invoke(getErrorType(it.errorAPI)) }
        )
}
