/*
 * Response listing business category groups; the list defaults to empty when the key is missing
 * from the JSON.
 */
package com.zentetia.android.ibex.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GetCategoryResponse(
    @Json(name = "business_category_groups")
    val categoryGroups: List<CategoryGroup> = listOf()
)
