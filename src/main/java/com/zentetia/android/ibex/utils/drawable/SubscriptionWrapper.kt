/*
 * Pairs a business with a subscribed flag; toggle flips it, then passes the new value and the
 * business id to the callback.
 */
package com.zentetia.android.ibex.utils.drawable

import com.zentetia.android.ibex.network.models.Business

class SubscriptionWrapper(val business: Business){

    var subscribed = false

    fun toggle(action: (Boolean, String) -> Unit){
        subscribed = !subscribed
        action.invoke(subscribed,business.id)
    }

    /**
     * Ignores subscribed: two wrappers of the same business are equal whatever their flags.
     */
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
