/*
 * Accepts a shared list invitation by fetching the list's items, storing the list with those
 * items, and making it the active list. The outcome goes to the caller's callback on the main
 * thread.
 */
package com.zentetia.android.ibex.plan

import com.zentetia.android.ibex.network.models.Person
import com.norvera.android.sdk.model.Shoppinglist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShoppinglistViewModel.acceptInviteAndAddList(
    sl: Shoppinglist,
    user: Person,
    response: (AcceptInviteResponse) -> Unit
) {
    val result = getItemsForAcceptedList(v2NetworkRequest, context, sl.id, sl.userId)
    when (result) {
        is GetItemsResponse.Failure -> {
            withContext(Dispatchers.Main) {
                deliverAcceptInviteFailure(response, result)
            }
            return
        }

        is GetItemsResponse.Success -> {
            shoppinglistRepository.addAcceptedList(user, sl, result.items)
            log("list accepted and added to db")
            // join waits until the active list has switched, so success is only reported once the
            // accepted list is active.
            setActiveShoppinglist(sl.id).join()
            withContext(Dispatchers.Main) { completeAcceptInviteSuccess(response) }
        }
    }
}
