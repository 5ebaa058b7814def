/*
 * Carries an offer with a flag marking a partial Incito offer, and compares, hashes and prints by
 * both fields, so equal contents mean equal instances.
 */
package com.zentetia.android.ibex.ui.offerdetails

import com.norvera.android.sdk.model.Offer

class AddToList(
    val offer: Offer,
    val isPartialIncitoOffer: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToList) return false

        if (offer != other.offer) return false
        if (isPartialIncitoOffer != other.isPartialIncitoOffer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offer.hashCode()
        // Folds the flag in as 1 or 0 after multiplying by 31.
        result = 31 * result + (if (isPartialIncitoOffer) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AddToList(offer=$offer, isPartialIncitoOffer=$isPartialIncitoOffer)"
    }
}
