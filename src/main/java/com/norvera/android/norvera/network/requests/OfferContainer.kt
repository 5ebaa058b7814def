/*
 * Wraps one non-null Offer under an "offer" key for Moshi JSON.
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OfferContainer(
    val offer: Offer
)
