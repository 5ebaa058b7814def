/*
 * Converts SuggestionContainer to and from a JSON object holding a "suggestions" array. The array
 * goes through a list adapter built from a parameterized List type, and each element is decoded by
 * whatever adapter Moshi supplies for Suggestion. The property is required: reading fails when the
 * key is absent or its value is null, and unknown keys are skipped.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SuggestionContainerJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestionContainer>() {

    private val options: JsonReader.Options = JsonReader.Options.of("suggestions")

    private val listOfSuggestionAdapter: JsonAdapter<List<Suggestion>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Suggestion::class.java),
            emptySet(), "suggestions"
        )

    /**
     * Capacity 41 matches the output length: 21 + 19 + 1 characters.
     */
    override fun toString(): String {
        val string = StringBuilder(41)
            .append("GeneratedJsonAdapter(")
            .append("SuggestionContainer")
            .append(')')
            .toString()
        return string
    }

    override fun fromJson(reader: JsonReader): SuggestionContainer {
        reader.beginObject()
        var suggestions: List<Suggestion>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    suggestions = listOfSuggestionAdapter.fromJson(reader)
                    // An explicit null is rejected here, naming the JSON key and the reader
                    // position, instead of falling through to the missing-key check below.
                    if (suggestions == null) {
                        throw Util.unexpectedNull("suggestions", "suggestions", reader);
                    }
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached with null only when the key never appeared, so the error reports a
        // missing property rather than a null one.
        return SuggestionContainer(
            suggestions = suggestions ?: throw Util.missingProperty(
                "suggestions",
                "suggestions",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestionContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggestions")
        listOfSuggestionAdapter.toJson(writer, value_.suggestions)
        writer.endObject()
    }
}
