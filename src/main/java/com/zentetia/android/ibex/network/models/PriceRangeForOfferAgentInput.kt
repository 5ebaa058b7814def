/*
 * Mutable request body with an optional min, max and QuantityUnit, each null by default and each
 * tagged SerializeNulls.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.zentetia.android.ibex.model.QuantityUnit
import com.zentetia.android.ibex.network.SerializeNulls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PriceRangeForOfferAgentInput(
    @SerializeNulls var min: Float? = null,
    @SerializeNulls var max: Float? = null,
    @SerializeNulls var unit: QuantityUnit? = null
)
