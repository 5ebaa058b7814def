/*
 * Builds the Moshi setup shared by JSON encoding and decoding. Each call to decodeFromJson or
 * encodeToJson builds a fresh Moshi from createBuilderWithAdapters. Decoding turns any failure
 * into null, while encoding lets exceptions propagate to the caller.
 */
package com.zentetia.android.ibex.network

import com.zentetia.android.ibex.model.QuantityUnit
import com.zentetia.android.ibex.model.QuantityUnitAdapter
import com.zentetia.android.ibex.model.TimeOfDayAdapter
import com.zentetia.android.ibex.model.V2DayOfWeekAdapter
import com.zentetia.android.ibex.network.models.OfferSearchSortOrderAdapter
import com.zentetia.android.ibex.network.models.TypeaheadTypesAdapter
import com.zentetia.android.ibex.utils.annotations.ColorAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

fun createBuilderWithAdapters(): Moshi.Builder = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter().serializeNulls())
        .add(TimeOfDayAdapter())
        .add(V2DayOfWeekAdapter())
        .add(TypeaheadTypesAdapter())
        .add(ColorAdapter())
        .add(QuantityUnit::class.java, QuantityUnitAdapter())
        .add(OfferSearchSortOrderAdapter())
        .addLast(SerializeNulls.JSON_ADAPTER_FACTORY)

fun <Y> decodeFromJson(type: Class<Y>, input: String): Y? {
    val builder = createBuilderWithAdapters()
    return try {
        // Malformed input or a type mismatch is printed and yields null instead of throwing.
        builder.build().adapter(type).fromJson(input)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun <X> encodeToJson(type: Class<X>, data: X): String {
    val moshi = createBuilderWithAdapters().build()
    return moshi.adapter(type).toJson(data)
}
