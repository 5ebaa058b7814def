/*
 * Resumes a suspended missing-offer request with Error when found is true and with OffersNotFound
 * otherwise.
 */
package com.zentetia.android.ibex.plan

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

fun Continuation<MissingOfferRequestResponse>.resumeWithFoundFlag(found: Boolean) {
    if (found) {
        resume(MissingOfferRequestResponse.Error)
    } else {
        resume(MissingOfferRequestResponse.OffersNotFound)
    }
}
