/*
 * Saves the given list through the repository's editList, passing it on unchanged.
 */
package com.zentetia.android.ibex.plan

import com.norvera.android.sdk.model.Shoppinglist

suspend fun ShoppinglistViewModel.resetShareTokenForActiveShoppinglist(list: Shoppinglist) {
    shoppinglistRepository.editList(list)
}
