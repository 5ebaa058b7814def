/*
 * Converts EstimatedIPLocationContainer to and from a JSON object with a single location key, and
 * hands the nested object to the adapter Moshi supplies for EstimatedIPLocation. The only property
 * is nullable and has no default, so no bit mask or reflective constructor is needed, and fromJson
 * calls the constructor directly.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING","ReplaceJavaStaticMethodWithKotlinAnalog","DEPRECATION","DuplicatedCode","RedundantNullableReturnType","UNCHECKED_CAST","MoveVariableDeclarationIntoWhen","UNUSED_ANONYMOUS_PARAMETER")
class EstimatedIPLocationContainerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EstimatedIPLocationContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val nullableEstimatedIPLocationAdapter: JsonAdapter<EstimatedIPLocation?> =
      moshi.adapter(EstimatedIPLocation::class.java, emptySet(), "location")

  override fun toString(): String {
    return "GeneratedJsonAdapter(EstimatedIPLocationContainer)"
  }

  override fun fromJson(reader: JsonReader): EstimatedIPLocationContainer {
    var location: EstimatedIPLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A missing key and an explicit null both leave location null, and all other keys are
        // skipped.
        0 -> location = nullableEstimatedIPLocationAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return EstimatedIPLocationContainer(
        location
    )
  }

  override fun toJson(writer: JsonWriter, value_: EstimatedIPLocationContainer?) {
    if (value_ == null) {
      // Only the container itself has to be non-null here. Callers that hold nullable values wrap
      // this adapter in nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableEstimatedIPLocationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
