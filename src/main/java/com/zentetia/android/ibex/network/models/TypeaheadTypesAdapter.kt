/*
 * Maps TypeaheadTypes to and from their wire strings when added to a Moshi instance.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class TypeaheadTypesAdapter {

    @ToJson
    fun toJson(type: TypeaheadTypes): String {
        return type.typeValue
    }

    @FromJson
    fun fromJson(type: String): TypeaheadTypes {
        // A string that matches no typeValue falls back to SearchQuery instead of failing.
        return TypeaheadTypes.values().firstOrNull { it.typeValue == type } ?: TypeaheadTypes.SearchQuery
    }
}
