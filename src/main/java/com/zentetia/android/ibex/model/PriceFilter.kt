/*
 * A parcelable price filter with optional min, max and unit. allFieldsAreNull is true only when
 * none of the three is set, so no filter applies.
 */
package com.zentetia.android.ibex.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class PriceFilter(
    var min: Float? = null,
    var max: Float? = null,
    @Json(name = "per_unit")
    var perUnit: QuantityUnit? = null
) : Parcelable {
    fun allFieldsAreNull() = min == null && max == null && perUnit == null
}
