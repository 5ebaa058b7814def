/*
 * Outcome of requesting missing offers: the offers found, none found, or a generic error.
 */
package com.zentetia.android.ibex.plan

import com.norvera.android.sdk.model.Offer

sealed class MissingOfferRequestResponse {
    data class Success(val offers : List<Offer>): MissingOfferRequestResponse()
    object OffersNotFound: MissingOfferRequestResponse()
    object Error: MissingOfferRequestResponse()
}
