/*
 * Maps QuantityUnit to and from its unit string in JSON, and writes null for a null value.
 */
package com.zentetia.android.ibex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class QuantityUnitAdapter : JsonAdapter<QuantityUnit>() {

    override fun toJson(writer: JsonWriter, value: QuantityUnit?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value.unit)
        }
    }

    // Unknown unit strings fall back to Piece
    override fun fromJson(reader: JsonReader): QuantityUnit? {
        // A JSON null is consumed and returned as null before any string is read, so null never
        // falls back to Piece.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val value = reader.nextString()
        // This is a linear search over all values, and the first unit whose string matches wins.
        val unit = QuantityUnit.values().find { it.unit == value }
        return unit ?: QuantityUnit.Piece
    }
}
