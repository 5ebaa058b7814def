/*
 * Holds the text used to share an offer: heading, dealer name and share link. All three fields
 * take part in equality, hashing and toString.
 */
package com.zentetia.android.ibex.ui.offerdetails

import com.zentetia.android.ibex.utils.UrlUtils
import com.norvera.android.sdk.model.Offer

class ShareOffer(
    val heading: String,
    val dealerName: String,
    val link: String
) {
    /**
     * Builds the share data from an Offer. A null branding name becomes an empty dealer name, and
     * the link is built by UrlUtils from the offer id alone.
     */
    constructor(offer: Offer) : this(
        heading = offer.heading,
        dealerName = offer.branding.name ?: "",
        link = UrlUtils.getOfferShareUrl(offer.id)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareOffer) return false

        if (heading != other.heading) return false
        if (dealerName != other.dealerName) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        var result = heading.hashCode()
        result = 31 * result + dealerName.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareOffer(heading=$heading, dealerName=$dealerName, link=$link)"
    }
}
