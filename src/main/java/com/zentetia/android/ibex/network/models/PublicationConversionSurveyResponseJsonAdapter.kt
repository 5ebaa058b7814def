/*
 * Converts PublicationConversionSurveyResponse to and from a JSON object whose only recognised key
 * is "business". Reading walks the object's names, hands the value under "business" to Moshi's
 * Business adapter, and skips every other name and value. Writing emits that same single key
 * through the same adapter. A missing key leaves business null.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PublicationConversionSurveyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PublicationConversionSurveyResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("business")

    private val nullableBusinessAdapter: JsonAdapter<Business?> =
        moshi.adapter(Business::class.java, emptySet(), "business")

    /**
     * The capacity 57 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(",
     * 35 of the class name and one closing parenthesis.
     */
    override fun toString(): String {
        val string = StringBuilder(57)
            .append("GeneratedJsonAdapter(")
            .append("PublicationConversionSurveyResponse")
            .append(')')
            .toString()
        return string
    }

    override fun fromJson(reader: JsonReader): PublicationConversionSurveyResponse {
        reader.beginObject()
        var business: Business? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is accepted here and stored as null, just like an absent
                // key.
                0 -> business = nullableBusinessAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PublicationConversionSurveyResponse(
            business = business
        )
    }

    override fun toJson(writer: JsonWriter, value_: PublicationConversionSurveyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("business")
        nullableBusinessAdapter.toJson(writer, value_.business)
        writer.endObject()
    }
}
