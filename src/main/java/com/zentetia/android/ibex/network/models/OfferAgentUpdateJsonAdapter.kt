/*
 * Reads and writes OfferAgentUpdate as a JSON object with the keys "id" and "data". The string
 * goes through Moshi's String adapter and the payload through the OfferAgentInput adapter.
 * fromJson collects both values while scanning keys in any order, skips unknown keys, and builds
 * the object only after endObject. A key that is absent fails there as a missing property, while a
 * key holding JSON null fails earlier as an unexpected null. toJson always writes both keys, id
 * first.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfferAgentUpdateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfferAgentUpdate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val offerAgentInputAdapter: JsonAdapter<OfferAgentInput> =
            moshi.adapter(OfferAgentInput::class.java, emptySet(), "data")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OfferAgentUpdate").append(')')
    }

    override fun fromJson(reader: JsonReader): OfferAgentUpdate {
        reader.beginObject()
        var id: String? = null
        var data_: OfferAgentInput? = null
        while (reader.hasNext()) {
            // selectName returns the index into options (0 for "id", 1 for "data") or -1 for any
            // other key; a repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> data_ = this.offerAgentInputAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OfferAgentUpdate(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfferAgentUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("data")
        this.offerAgentInputAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
