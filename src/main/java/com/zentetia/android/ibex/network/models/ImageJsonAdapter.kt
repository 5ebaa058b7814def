/*
 * Converts Image to and from a JSON object with keys width, height and url, skipping any other
 * key. fromJson reads keys in any order and clears one mask bit per key it sees. It then calls the
 * plain constructor if all three keys appeared. Otherwise it calls the reflective defaults
 * constructor, which fills omitted ones from the data class defaults. toJson writes all three
 * fields in fixed order.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Image>() {
  /**
   * Index order here matches the selectName cases: 0 width, 1 height, 2 url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "width")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * Cached defaults constructor; concurrent first calls may each look it up, and whichever write
   * lands last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Image>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Image").append(')') }

  override fun fromJson(reader: JsonReader): Image {
    var width: Int? = 0
    var height: Int? = null
    var url: String? = null
    // Bit i stays set while parameter i is absent; e.g. JSON with only url gives mask 0xfffffffb,
    // so the constructor uses width 1 and height null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for width or url throws, while height accepts null.
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
              reader)
          mask = mask and (1.inv())
        }
        1 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask = mask and (4.inv())
        }
      }
    }
    reader.endObject()
    // Only the low three bits cleared means every key was read.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Image(
          width = width !!,
          height = height,
          url = url !!
      )
    }
    val constructor = constructorRef ?: Image::class.java.getDeclaredConstructor(Int::class.java,
        Integer::class.java, String::class.java, Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    return constructor.newInstance(width, height, url, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
