/*
 * Turns a forced-sync failure into a share-token failure with the same message for the callback,
 * and any other response type makes the cast throw.
 */
package com.zentetia.android.ibex.plan

fun deliverGetShareTokenFailure(
    response: (ShoppinglistViewModel.GetShareTokenResponse) -> Unit,
    syncResponse: ForceSyncResponse
) {
    val message = (syncResponse as ForceSyncResponse.Failure).message
    response(ShoppinglistViewModel.GetShareTokenResponse.Failure(message))
}
