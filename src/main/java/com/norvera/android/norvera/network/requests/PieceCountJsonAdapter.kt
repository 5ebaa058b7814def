/*
 * Reads and writes PieceCount as a JSON object with "from" and "to" number fields, using Moshi.
 * fromJson walks the object's names once and matches each against a fixed options table. Each
 * value goes through one shared float adapter, and toJson writes both fields in the same order.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PieceCountJsonAdapter(moshi: Moshi) : JsonAdapter<PieceCount>() {

  /**
   * The index order here (from = 0, to = 1) must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")
  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "from")

  override fun toString(): String = "GeneratedJsonAdapter(PieceCount)"

  override fun fromJson(reader: JsonReader): PieceCount = reader.run {
    beginObject()
    // Absent fields keep the constructor defaults.
    var fromResult = 0F
    var toResult = 0F
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          // A null result throws instead of falling back to 0F. Only an absent key keeps the
          // default, so {} gives PieceCount(0F, 0F).
          fromResult = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        }
        1 -> {
          toResult = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On a miss, selectName leaves the name unread, so both the name and its whole value are
          // skipped to reach the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PieceCount(fromResult, toResult)
  }

  /**
   * A null value is refused here; to write a nullable PieceCount, the adapter must be wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: PieceCount?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    with(writer) {
      beginObject()
      name("from")
      floatAdapter.toJson(writer, value.from)
      name("to")
      floatAdapter.toJson(writer, value.to)
      endObject()
    }
  }
}
