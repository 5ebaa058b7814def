/*
 * Reads and writes SuggestionContainer as a JSON object whose one required field, "suggestions",
 * is an array of Suggestion objects. The list adapter is requested from Moshi for the
 * parameterized List<Suggestion> type, so each element goes through whatever adapter Moshi
 * resolves for Suggestion. fromJson tracks whether the field was seen, because the constructor has
 * no default for it.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SuggestionContainerJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestionContainer>() {

  private val options: JsonReader.Options = JsonReader.Options.of("suggestions")
  /**
   * Building the parameterized type keeps the element type, which List::class alone would lose.
   */
  private val listOfSuggestionAdapter: JsonAdapter<List<Suggestion>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          Suggestion::class.java), emptySet(), "suggestions")

  override fun toString(): String = "GeneratedJsonAdapter(SuggestionContainer)"

  override fun fromJson(reader: JsonReader): SuggestionContainer = reader.run {
    // Null here means the key has not been seen yet. An explicit JSON null throws below, so the
    // value stays null only when the key is absent.
    var suggestionsResult: List<Suggestion>? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          suggestionsResult =
              listOfSuggestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suggestions",
                  "suggestions", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws a missing-property error: {} fails, while {"suggestions":[]} gives an
    // empty list.
    return SuggestionContainer(suggestions = suggestionsResult ?: throw Util.missingProperty("suggestions",
        "suggestions", reader))
  }

  override fun toJson(writer: JsonWriter, value: SuggestionContainer?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggestions")
    listOfSuggestionAdapter.toJson(writer, value.suggestions)
    writer.endObject()
  }
}
