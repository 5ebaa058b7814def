/*
 * Resumes SDK sync, then passes the item-fetch failure message to the callback as a failure.
 */
package com.zentetia.android.ibex.plan

fun ShoppinglistViewModel.deliverAcceptInviteFailure(
    response: (AcceptInviteResponse) -> Unit,
    result: GetItemsResponse.Failure
) {
    shoppinglistRepository.resumeSdkSync()
    response.invoke(AcceptInviteResponse.Failure(result.message))
}
