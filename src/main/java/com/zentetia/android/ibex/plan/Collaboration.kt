/*
 * Wraps callback-based SDK requests for shared lists in suspend functions that resume with a
 * sealed response. Each function builds a listener, queues its request on request.sdk, and
 * suspends until the listener resumes the continuation with Success or Failure. The two
 * share-token functions differ only in sending a sync or a put request, and they share one
 * listener. The items function parses the returned JSON array into list items. Missing data is
 * turned into a failure through the same error path as a network error.
 */
package com.zentetia.android.ibex.plan

import android.content.Context
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.network.v2.V2NetworkRequest
import com.zentetia.android.ibex.network.v2.itemSyncRequest
import com.zentetia.android.ibex.network.v2.listPutRequest
import com.zentetia.android.ibex.network.v2.listSyncRequest
import com.norvera.android.sdk.model.Shoppinglist
import com.norvera.android.sdk.model.ShoppinglistItem
import com.norvera.android.sdk.network.Response
import com.norvera.android.sdk.network.NorveRaError
import com.norvera.android.sdk.shoppinglists.ListObjectListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONArray

suspend fun forceSyncAndGetShareToken(
    request: V2NetworkRequest,
    context: Context,
    listId: String,
    token: String
) = suspendCoroutine<ForceSyncResponse> { continuation ->
    val requestListener = createSyncListener(continuation, context)
    request.sdk.add(listSyncRequest(token, listId, requestListener))
}

suspend fun forcePutSyncAndGetShareToken(
    request: V2NetworkRequest,
    context: Context,
    listId: String,
    token: String,
    shoppinglist: Shoppinglist
) = suspendCoroutine<ForceSyncResponse> { continuation ->
    val requestListener = createSyncListener(continuation, context)
    request.sdk.add(listPutRequest(token, listId, shoppinglist, requestListener))
}

/**
 * A returned list without a share token is not accepted: onSuccess routes it to onError with code
 * 0 and the localized unknown error detail, so this listener resumes with either a non-null token
 * or a Failure.
 */
private fun createSyncListener(
    continuation: Continuation<ForceSyncResponse>,
    context: Context
) =
    object : ListObjectListener(null, null, null) {
        override fun onSuccess(serverList: Shoppinglist) {
            val succeed = serverList.shareToken
            if (succeed != null) {
                continuation.resume(
                    ForceSyncResponse.Success(
                        shareToken = succeed
                    )
                )
            } else {
                onError(
                    NorveRaError(
                        0,
                        context.getString(R.string.error),
                        context.getString(R.string.unknown_error_desc)
                    )
                )
            }
        }

        override fun onError(e: NorveRaError?) {
            // The message joins the error code and details; a null error renders both parts as
            // "null", giving "null: null".
            continuation.resume(
                ForceSyncResponse.Failure(
                    message = "${e?.code}: ${e?.details}"
                )
            )
        }
    }

suspend fun getItemsForAcceptedList(
    request: V2NetworkRequest,
    context: Context,
    listId: String,
    token: String
) = suspendCoroutine<GetItemsResponse> { continuation ->

    val requestListener = object : Response.Listener<JSONArray> {
        override fun onComplete(response: JSONArray?, error: NorveRaError?) {
            // A non-null response is parsed, while a null response forwards the SDK error, which
            // may itself be null.
            when {
                response != null -> {
                    val result = ShoppinglistItem.fromJSON(response)
                    when (result) {
                        // A parse that yields null becomes a Failure with code 0, the same as the
                        // missing share token case.
                        null -> onError(
                            NorveRaError(
                                0,
                                context.getString(R.string.error),
                                context.getString(R.string.unknown_error_desc)
                            )
                        )
                        else -> {
                            continuation.resume(GetItemsResponse.Success(
                                items = result
                            ))
                        }
                    }
                }
                else -> onError(error)
            }
        }

        private fun onError(e: NorveRaError?) {
            continuation.resume(
                GetItemsResponse.Failure(message = "${e?.code}: ${e?.details}"))

        }
    }
    // The coroutine stays suspended until onComplete resumes it.
    request.sdk.add(itemSyncRequest(token, listId, requestListener))
}
