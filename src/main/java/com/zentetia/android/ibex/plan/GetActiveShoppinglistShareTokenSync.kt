/*
 * Passes the person, shopping list and callback straight to syncAnonSLAndDeliverToken, so the
 * result reaches the caller only through the callback and nothing is returned.
 */
package com.zentetia.android.ibex.plan

import com.zentetia.android.ibex.network.models.Person
import com.norvera.android.sdk.model.Shoppinglist

suspend fun ShoppinglistViewModel.getActiveShoppinglistShareTokenSync(
    person: Person,
    shoppinglist: Shoppinglist,
    response: (ShoppinglistViewModel.GetShareTokenResponse) -> Unit
) {
    syncAnonSLAndDeliverToken(person, shoppinglist, response)
}
