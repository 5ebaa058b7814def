/*
 * Carries the offer id and the Uri to open for a webshop. Equality, hashing and toString are
 * written by hand and use both fields, as a data class would.
 */
package com.zentetia.android.ibex.ui.offerdetails

import android.net.Uri

class OpenWebshop(
    val offerId: String,
    val link: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenWebshop) return false

        if (offerId != other.offerId) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offerId.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenWebshop(offerId=$offerId, link=$link)"
    }
}
