/*
 * Converts UnitSize to and from JSON with Moshi, reading and writing the "from" and "to" keys as
 * primitive floats. Reading records in a bitmask which keys appeared. It then builds the object
 * through Kotlin's default-argument constructor, so absent keys take the class defaults. Writing
 * always emits both keys. The reflective constructor lookup is cached in a volatile field so it
 * normally runs once per adapter.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnitSizeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnitSize>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "from")

  @Volatile
  private var constructorRef: Constructor<UnitSize>? = null

  override fun toString(): String {
    return buildString(30) {
        append("GeneratedJsonAdapter(").append("UnitSize").append(')')
      }
  }

  override fun fromJson(reader: JsonReader): UnitSize {
    var from: Float? = 0f
    var to: Float? = 0f
    // Each set bit tells the constructor to use the default for that parameter. Reading "from"
    // clears bit 0 (-1 becomes -2) and reading "to" clears bit 1. So JSON with only "from" gives
    // mask -2, and "to" falls back to 0f.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for either key throws here rather than falling back to the
            // default.
            from = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
                reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
            to = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    val localConstructor = constructorRef
        ?: UnitSize::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,  Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    return localConstructor.newInstance(
        from,
        to,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: UnitSize?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    floatAdapter.toJson(writer, value.from)
    writer.name("to")
    floatAdapter.toJson(writer, value.to)
    writer.endObject()
  }
}
