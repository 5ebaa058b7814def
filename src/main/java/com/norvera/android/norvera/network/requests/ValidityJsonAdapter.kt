/*
 * Converts Validity to and from a JSON object with the string keys from and to. fromJson rejects
 * an explicit null for either key and records in a bit mask which keys appeared. It builds the
 * object through its defaults constructor, so a missing key falls back to the declared empty
 * string. toJson always writes both keys.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidityJsonAdapter(moshi: Moshi) : JsonAdapter<Validity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "from")

  @Volatile
  private var constructorRef: Constructor<Validity>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Validity").append(')')
  }

  override fun fromJson(reader: JsonReader): Validity {
    var from: String? = null
    var to: String? = null
    // For example, input {"to":"b"} clears only bit 1, giving 0xfffffffd; bit 0 stays set, so from
    // becomes the default empty string.
    var mask: Int = 0xffffffff.toInt()
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails here and reports the key, while an absent key leaves from null
          // and its mask bit set.
          from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<Validity> = this.constructorRef ?:
        Validity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(from, to, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: Validity?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    stringAdapter.toJson(writer, value_.from)
    writer.name("to")
    stringAdapter.toJson(writer, value_.to)
    writer.endObject()
  }
}
