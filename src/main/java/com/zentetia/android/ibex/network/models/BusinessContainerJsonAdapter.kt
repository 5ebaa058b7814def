/*
 * Reads and writes a BusinessContainer as a JSON object with the single key businesses, handing
 * the list itself to the Moshi adapter for List<Business>. Unknown keys are skipped on read. A
 * missing or null list makes the read fail.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BusinessContainerJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("businesses")

  private val listOfBusinessAdapter: JsonAdapter<List<Business>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Business::class.java),
      emptySet(), "businesses")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BusinessContainer").append(')')
  }

  override fun fromJson(reader: JsonReader): BusinessContainer {
    var businesses: List<Business>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once. An absent key leaves the local null, so the read
        // fails later in missingProperty.
        0 -> businesses = listOfBusinessAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("businesses", "businesses", reader)
        else -> {
          // selectName returns -1 for any name not in options, so both the name and its whole
          // value are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BusinessContainer(
        businesses ?: throw Util.missingProperty("businesses", "businesses", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BusinessContainer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("businesses")
    listOfBusinessAdapter.toJson(writer, value.businesses)
    writer.endObject()
  }
}
