/*
 * Reads and writes a BusinessContainer as a JSON object holding one "businesses" key, and hands
 * the array itself to the Moshi adapter for List<Business>. fromJson skips unknown keys and fails
 * if "businesses" is absent or null. toJson needs a non-null value.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapter for [BusinessContainer]
 */
class BusinessContainerJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessContainer>() {
    /**
     * Index 0 in these options is "businesses", which is the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("businesses")

    private val listOfBusinessAdapter: JsonAdapter<List<Business>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Business::class.java),
                emptySet(), "businesses")

    override fun toString(): String = "GeneratedJsonAdapter(${"BusinessContainer"})"

    override fun fromJson(reader: JsonReader): BusinessContainer {
        // Stays null if the key never appears, so the missingProperty check at the end catches an
        // absent key.
        var businesses: List<Business>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in the array slot throws here instead of being stored, so null is
                // never kept for a key that was present.
                0 -> businesses = listOfBusinessAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("businesses", "businesses", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BusinessContainer(
                businesses = businesses ?: throw Util.missingProperty("businesses", "businesses",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BusinessContainer?) {
        // A null container is rejected; callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businesses")
        listOfBusinessAdapter.toJson(writer, value.businesses)
        writer.endObject()
    }
}
