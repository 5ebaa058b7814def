/*
 * Reads and writes Suggestion as a JSON object with "type", "title" and "subtitle" fields. Each
 * field has its own delegate from Moshi: one for the SupportedTypes value, one string adapter for
 * title, and one for subtitle held under a nullable type. fromJson collects values into nullable
 * locals and applies the fallbacks only after the object ends. toJson writes the fields in the
 * same order as the options table.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestion>() {

  /**
   * The indices 0, 1 and 2 follow this order and pick the branches in fromJson.
   */
  private val options:JsonReader.Options = JsonReader.Options.of("type", "title", "subtitle")

  private val supportedTypesAdapter:JsonAdapter<SupportedTypes> =
      moshi.adapter(SupportedTypes::class.java, emptySet(), "type")

  private val stringAdapter:JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * This is typed String? so that a null subtitle can be read and passed to the constructor,
   * unlike stringAdapter's results.
   */
  private val nullableStringAdapter:JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "subtitle")

  override fun toString():String = "GeneratedJsonAdapter(Suggestion)"

  override fun fromJson(reader:JsonReader):Suggestion = reader.run {
    beginObject()
    var typeResult:SupportedTypes? = null
    var titleResult:String? = null
    var subtitleResult:String? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          // A key that is present but null throws rather than defaulting to SearchQuery; only an
          // absent key gets the default.
          typeResult =
              supportedTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          // The same rule holds for title: {"title":null} fails, while an object without "title"
          // yields "".
          titleResult =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        2 -> {
          // With no null check here, a JSON null and an absent key both leave subtitle null.
          subtitleResult = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whatever its shape, so unknown nested objects or arrays do not
          // break the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent type and title fall back to the constructor defaults.
    return Suggestion(typeResult ?: SupportedTypes.SearchQuery,
        titleResult ?: "", subtitleResult
    )
  }

  /**
   * A null value is refused; callers must wrap the adapter with nullSafe() to write a nullable
   * Suggestion.
   */
  override fun toJson(writer:JsonWriter, value:Suggestion?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    supportedTypesAdapter.toJson(writer, value.type)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.endObject()
  }
}
