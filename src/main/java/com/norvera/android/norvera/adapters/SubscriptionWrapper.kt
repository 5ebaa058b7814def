/*
 * Wraps a Business with a local subscribed flag. toggle flips the flag and mirrors the new state
 * into FavoriteBusinessesManager by business id. equals and hashCode use only the business, so two
 * wrappers with different flags still compare equal.
 */
package com.norvera.android.norvera.adapters

import com.norvera.android.norvera.network.FavoriteBusinessesManager
import com.norvera.android.norvera.network.requests.Business

class SubscriptionWrapper(val business: Business) {

    /**
     * Starts false whatever the manager already holds, so the first toggle always calls add.
     */
    var subscribed: Boolean = false

    fun toggle() {
        subscribed = !subscribed
        if (subscribed) {
            FavoriteBusinessesManager.add(business.id)
        } else {
            FavoriteBusinessesManager.remove(business.id)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionWrapper) return false

        if (business != other.business) return false

        return true
    }

    override fun hashCode(): Int {
        return business.hashCode()
    }

    override fun toString(): String {
        return "SubscriptionWrapper(business=$business)"
    }


}
