/*
 * Turns a successful forced sync into a share-token success carrying its token, and any other
 * response type makes the cast throw.
 */
package com.zentetia.android.ibex.plan

fun deliverGetShareTokenSuccess(
    response: (ShoppinglistViewModel.GetShareTokenResponse) -> Unit,
    syncResponse: ForceSyncResponse
) {
    val token = (syncResponse as ForceSyncResponse.Success).shareToken
    response(ShoppinglistViewModel.GetShareTokenResponse.Success(token))
}
