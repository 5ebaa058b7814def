/*
 * Pairs an offer id with a count and gives value equality, hashing and text over both, so two
 * requests for the same id and count match.
 */
package com.zentetia.android.ibex.ui.offerdetails

class ChangeQuantity(
    val offerId: String,
    val count: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeQuantity) return false

        if (offerId != other.offerId) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offerId.hashCode()
        // Example: an id hash of 7 and a count of 2 give 31 * 7 + 2 = 219.
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "ChangeQuantity(offerId=$offerId, count=$count)"
    }
}
