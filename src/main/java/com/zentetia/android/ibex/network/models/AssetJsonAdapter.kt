/*
 * Converts Asset to and from a JSON object with the keys "width", "height" and "url", each through
 * its own adapter taken from the shared Moshi instance. fromJson accepts the keys in any order,
 * collects them into nullable locals and builds Asset only after the object ends. toJson always
 * writes the three names in this fixed order.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER for [Asset]
 */
@Suppress("unused")
internal class AssetJsonAdapter(moshi: Moshi) : JsonAdapter<Asset>() {

    private val options = JsonReader.Options.of("width", "height", "url")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "width")
    /**
     * Uses the boxed Integer type, so a JSON null for height reads as null instead of failing as
     * the plain Int adapter for width does.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "height")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Asset").append(')')
    }

    override fun fromJson(reader: JsonReader): Asset {
        var width: Int? = null
        var height: Int? = null
        var url: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> width = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("width", "width", reader)
                // No null check here: both a JSON null and an absent height key leave height null.
                1 -> height = nullableIntAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"url":"a","width":5} builds Asset(5, null, "a"). Without width the call throws
        // missingProperty, while "width":null has already thrown unexpectedNull during the loop.
        return Asset(
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height,
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Asset?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
