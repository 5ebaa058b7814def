/*
 * Converts between Image and a JSON object with width, height and url keys using Moshi. fromJson
 * reads keys in any order, skips unknown ones and clears one mask bit for each known key it sees.
 * It then calls Image's defaults constructor with that mask, so fields missing from the JSON take
 * Image's default values. That reflective constructor is looked up on first use and cached in
 * constructorRef. toJson writes all three keys in a fixed order.
 */
package com.norvera.android.norvera.network.requests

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
   * selectName returns an index into this list, so the order of names here sets the numbering of
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "width")

  private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<Image>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Image").append(')') }

  override fun fromJson(reader: JsonReader): Image {
    var width: Int = 0
    reader.beginObject()
    var height: Int? = null
    var url: String? = null
    // All bits start set, meaning every parameter takes its default; for example, JSON holding
    // only url leaves bits 0 and 1 set, so width and height are defaulted.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for width or url throws here, whereas an absent key leaves the
          // mask bit set and falls back to the default.
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
              reader)
          // $mask = $mask and (1 shl 0).inv()
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          height = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          // $mask = $mask and (1 shl 2).inv()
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
    // The volatile field is read once; concurrent first calls may each look up the constructor,
    // which only repeats the work.
    val localConstructor: Constructor<Image>? = constructorRef
    val result: Image = if (localConstructor == null) {
      // Synthetic defaults constructor: the mask marks which parameters take their default value.
      @Suppress("RemoveExplicitTypeArguments")
      val constructor: Constructor<Image> = Image::class.java.getDeclaredConstructor(Int::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructor
      constructor.newInstance(width, height, url, mask, null)
    } else {
      localConstructor.newInstance(width, height, url, mask, null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: Image?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
