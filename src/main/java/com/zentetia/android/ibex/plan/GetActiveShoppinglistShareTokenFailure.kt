/*
 * Reports a share-token failure to the callback, passing the given exception message unchanged.
 */
package com.zentetia.android.ibex.plan

fun getActiveShoppinglistShareTokenFailure(
    response: (ShoppinglistViewModel.GetShareTokenResponse) -> Unit,
    exceptionMessage: String
) {
    response(ShoppinglistViewModel.GetShareTokenResponse.Failure(exceptionMessage))
}
