/*
 * Converts TjekLocationContainer to and from JSON by passing its single location field to the
 * TjekLocation adapter obtained from Moshi. Because location has no default, fromJson calls the
 * ordinary constructor directly and needs no mask or reflection.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TjekLocationContainerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TjekLocationContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val nullableTjekLocationAdapter: JsonAdapter<TjekLocation?> =
      moshi.adapter<TjekLocation?>(TjekLocation::class.java, emptySet(), "location")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TjekLocationContainer").append(')') }

  override fun fromJson(reader: JsonReader): TjekLocationContainer {
    reader.beginObject()
    // Stays null if the body has no location key.
    var location: TjekLocation? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          location = nullableTjekLocationAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed so that parsing can continue with the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TjekLocationContainer(
      location = location
    )
  }

  override fun toJson(writer: JsonWriter, value: TjekLocationContainer?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    // The location key is written even when value.location is null.
    nullableTjekLocationAdapter.toJson(writer, value.location)
    writer.endObject()
  }
}
