/*
 * Wraps a single required Person under the JSON key "person".
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PersonContainer(val person: Person)
