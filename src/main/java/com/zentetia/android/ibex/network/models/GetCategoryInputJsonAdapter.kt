/*
 * Converts GetCategoryInput to and from a JSON object with snake_case keys via Moshi, sharing one
 * String adapter for the three text fields and an Int adapter for max_radius. fromJson collects
 * each field into a nullable local, skipping unknown keys, and builds the object only once all
 * four are present; toJson writes the keys back in a fixed order.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCategoryInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCategoryInput>() {
  /**
   * Option indexes 0 to 3 follow this key order and drive the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("country_code", "locale_code", "max_radius", "geohash")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxRadius")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GetCategoryInput").append(')') }

  override fun fromJson(reader: JsonReader): GetCategoryInput {
    var countryCode: String? = null
    var localeCode: String? = null
    var maxRadius: Int? = null
    var geohash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once via unexpectedNull, which is kept apart from a key
        // that is simply absent.
        0 -> countryCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("countryCode", "country_code", reader)
        1 -> localeCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("localeCode", "locale_code", reader)
        2 -> maxRadius = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("maxRadius", "max_radius", reader)
        3 -> geohash = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("geohash", "geohash", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here means its key never appeared, so missingProperty throws; a
    // repeated key is not rejected, and the later value wins.
    return GetCategoryInput(
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
            reader),
        localeCode = localeCode ?: throw Util.missingProperty("localeCode", "locale_code", reader),
        maxRadius = maxRadius ?: throw Util.missingProperty("maxRadius", "max_radius", reader),
        geohash = geohash ?: throw Util.missingProperty("geohash", "geohash", reader)
    )
  }

  override fun toJson(writer: JsonWriter, input: GetCategoryInput?) {
    if (input == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country_code")
    stringAdapter.toJson(writer, input.countryCode)
    writer.name("locale_code")
    stringAdapter.toJson(writer, input.localeCode)
    writer.name("max_radius")
    intAdapter.toJson(writer, input.maxRadius)
    writer.name("geohash")
    stringAdapter.toJson(writer, input.geohash)
    writer.endObject()
  }
}
