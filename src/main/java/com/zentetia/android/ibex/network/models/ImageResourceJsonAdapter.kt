/*
 * Converts ImageResource to and from a JSON object whose only read key is assets, skipping any
 * other key. Since assets has no default, fromJson calls the constructor directly and needs the
 * key present and non-null.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ImageResourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageResource>() {
  private val options: JsonReader.Options = JsonReader.Options.of("assets")

  private val listOfAssetAdapter: JsonAdapter<List<Asset>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Asset::class.java), emptySet(),
      "assets")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ImageResource").append(')') }

  override fun fromJson(reader: JsonReader): ImageResource {
    var assets: List<Asset>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null assets throws here; a repeated key keeps the last list.
        0 -> assets = listOfAssetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assets",
            "assets", reader)
      }
    }
    reader.endObject()
    // Null here only when the key never appeared, giving a missing-property error.
    return ImageResource(
        assets = assets ?: throw Util.missingProperty("assets", "assets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ImageResource?) {
    // Null input is rejected; the message points to nullSafe for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assets")
    listOfAssetAdapter.toJson(writer, value_.assets)
    writer.endObject()
  }
}
