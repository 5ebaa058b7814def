/*
 * Holds one address component with its types and long and short names, each defaulting to empty.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GoogleAddressComponents(
    val types: List<String> = listOf(),
    val long_name: String = "",
    val short_name: String = ""
)
