/*
 * Resumes a suspended missing-offer request with a Success that wraps the given offers as they are
 * passed.
 */
package com.zentetia.android.ibex.plan

import com.norvera.android.sdk.model.Offer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

fun Continuation<MissingOfferRequestResponse>.resumeWithOffers(offers: List<Offer>) {
    resume(MissingOfferRequestResponse.Success(offers))
}
