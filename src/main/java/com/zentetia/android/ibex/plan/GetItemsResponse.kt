package com.zentetia.android.ibex.plan

import com.norvera.android.sdk.model.ShoppinglistItem

/**
 * Outcome of fetching the items of an accepted list. Success holds the parsed items; Failure holds
 * "code: details".
 */
sealed class GetItemsResponse {
    data class Success(val items: List<ShoppinglistItem>) : GetItemsResponse()
    data class Failure(val message: String) : GetItemsResponse()
}
