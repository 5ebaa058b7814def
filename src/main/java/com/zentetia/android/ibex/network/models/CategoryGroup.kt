/*
 * Holds a category group for Moshi. categoryIds comes from business_category_ids and defaults to
 * an empty list.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CategoryGroup(
        val id: String,
        val name: String,
        @Json(name = "business_category_ids") val categoryIds: List<String> = listOf()
)
