/*
 * Resumes SDK sync, then reports a successful invite acceptance to the callback.
 */
package com.zentetia.android.ibex.plan

fun ShoppinglistViewModel.completeAcceptInviteSuccess(response: (AcceptInviteResponse) -> Unit) {
    shoppinglistRepository.resumeSdkSync()
    response.invoke(AcceptInviteResponse.Success)
}
