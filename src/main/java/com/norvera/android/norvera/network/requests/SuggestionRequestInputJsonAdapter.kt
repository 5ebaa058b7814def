/*
 * Converts SuggestionRequestInput to and from a JSON object with the keys query, locale_code and
 * types. Both string fields use one String adapter, and types uses a List<SupportedTypes> adapter
 * obtained from the same Moshi instance. fromJson accepts keys in any order and records which ones
 * it saw in a bit mask. It then builds the object through a cached reflective constructor, so
 * missing keys are handled by the constructor's default logic. toJson writes all three keys every
 * time.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuggestionRequestInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestionRequestInput>() {
  /**
   * The order of these names sets the indices that selectName returns in fromJson: 0 is query, 1
   * is locale_code and 2 is types.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "locale_code", "types")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "query")

  private val listOfSupportedTypesAdapter: JsonAdapter<List<SupportedTypes>> =
      moshi.adapter<List<SupportedTypes>>(Types.newParameterizedType(List::class.java,
      SupportedTypes::class.java), emptySet(), "types")

  @Volatile
  private var constructorRef: Constructor<SuggestionRequestInput>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SuggestionRequestInput").append(')') }

  override fun fromJson(reader: JsonReader): SuggestionRequestInput {
    reader.beginObject()
    var query: String? = null
    var locale: String? = null
    var types: List<SupportedTypes>? = null
    // The mask starts with every bit set, and each key that is read clears its own bit. Any bit
    // still set tells the defaults constructor to use the default for that parameter. For example,
    // a body with only query gives 0xfffffffe (-2).
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale",
              "locale_code", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null for types raises an error rather than falling back to a default.
          types = listOfSupportedTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_"
              , "types", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The lookup is cached in the volatile field, so reflection runs only until one thread stores
    // the result. The parameter list is the three fields, followed by the int mask and the marker
    // type.
    val localConstructor = constructorRef ?: SuggestionRequestInput::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Fields that were absent are still null here, but their set mask bits make the constructor
    // replace them with defaults.
    return localConstructor.newInstance(query, locale, types, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: SuggestionRequestInput?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value.query)
    writer.name("locale_code")
    stringAdapter.toJson(writer, value.locale)
    writer.name("types")
    listOfSupportedTypesAdapter.toJson(writer, value.types)
    writer.endObject()
  }
}
