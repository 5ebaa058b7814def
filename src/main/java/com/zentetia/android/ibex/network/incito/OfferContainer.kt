/*
 * Wraps a single Offer under an "offer" key so nested JSON responses can be decoded.
 */
package com.zentetia.android.ibex.network.incito

import androidx.annotation.Keep
import com.zentetia.android.ibex.network.models.Offer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OfferContainer(val offer: Offer) {
}
