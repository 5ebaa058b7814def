/*
 * Moshi-serializable pair of optional from and to dates, both defaulting to null.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Date

@Keep
@JsonClass(generateAdapter = true)
data class Validity(
    val from: Date? = null,
    val to: Date? = null
)
