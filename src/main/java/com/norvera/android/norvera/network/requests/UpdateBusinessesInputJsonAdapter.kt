/*
 * Converts UpdateBusinessesInput to and from JSON with Moshi, sharing one nullable List<String>
 * adapter for the "connect" and "disconnect" keys. Reading records in a bitmask which keys
 * appeared. That mask goes to Kotlin's default-argument constructor, which is found by reflection
 * once and cached in a volatile field. Writing names both keys in a fixed order and hands each
 * list to the shared adapter.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateBusinessesInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateBusinessesInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("connect", "disconnect")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "connect")

  @Volatile
  private var constructorRef: Constructor<UpdateBusinessesInput>? = null

  override fun toString(): String {
    return buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdateBusinessesInput").append(')')
      }
  }

  override fun fromJson(reader: JsonReader): UpdateBusinessesInput {
    var connect: List<String>? = null
    var disconnect: List<String>? = null
    // Bit 0 stands for connect and bit 1 for disconnect, and a set bit means "use the default".
    // With only "disconnect" present, -1 and 0xfffffffd gives -3, so connect falls back to null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // Unlike the UnitSize adapter, an explicit JSON null is accepted and stored. It still
            // clears the bit, just as a real list would.
            connect = nullableListOfStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
            disconnect = nullableListOfStringAdapter.fromJson(reader)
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
        ?: UpdateBusinessesInput::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaPrimitiveType,  Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    return localConstructor.newInstance(
        connect,
        disconnect,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, input: UpdateBusinessesInput?) {
    if (input == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connect")
    nullableListOfStringAdapter.toJson(writer, input.connect)
    writer.name("disconnect")
    nullableListOfStringAdapter.toJson(writer, input.disconnect)
    writer.endObject()
  }
}
