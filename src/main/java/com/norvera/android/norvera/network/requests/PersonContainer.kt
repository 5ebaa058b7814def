/*
 * Wraps exactly one Person under the JSON key "person".
 */
package com.norvera.android.norvera.network.requests

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PersonContainer(
    val person: Person
)
