/*
 * Handles a failed invite request by checking the share token against known lists. A match becomes
 * the active list and success is reported; with no match, the original request error goes to the
 * callback.
 */
package com.zentetia.android.ibex.plan

import com.android.volley.VolleyError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShoppinglistViewModel.acceptInviteByShareToken(
    shareToken: String,
    response: (AcceptInviteResponse) -> Unit,
    error: VolleyError
) {
    val sl = checkShareToken(shareToken)
    if (sl == null) {
        // No list matches the token, so the original request error is reported
        withContext(Dispatchers.Main) {
            deliverAcceptInviteVolleyFailure(response, error)
        }
        return
    }
    setActiveShoppinglist(sl.id).join()
    withContext(Dispatchers.Main) {
        completeAcceptInviteSuccess(response)
    }
}
