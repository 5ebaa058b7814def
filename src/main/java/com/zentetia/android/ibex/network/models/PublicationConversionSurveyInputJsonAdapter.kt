/*
 * Converts PublicationConversionSurveyInput to and from a JSON object whose only known key is
 * business_ids, and passes the list to a Moshi List<String> adapter. The property has no default,
 * so fromJson builds the object directly, with no mask or reflection. It fails when the key is
 * missing or its value is null.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PublicationConversionSurveyInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublicationConversionSurveyInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("business_ids")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "businessIds")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("PublicationConversionSurveyInput").append(')')
    }

    override fun fromJson(reader: JsonReader): PublicationConversionSurveyInput {
        var businessIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, and a repeated key keeps
                // the last list.
                0 -> businessIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessIds", "business_ids", reader)
            }
        }
        reader.endObject()
        // If businessIds is still null here, the key never appeared, so missingProperty is raised
        // instead.
        return PublicationConversionSurveyInput(
            businessIds = businessIds ?: throw Util.missingProperty("businessIds", "business_ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PublicationConversionSurveyInput?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("business_ids")
        listOfStringAdapter.toJson(writer, value.businessIds)
        writer.endObject()
    }
}
