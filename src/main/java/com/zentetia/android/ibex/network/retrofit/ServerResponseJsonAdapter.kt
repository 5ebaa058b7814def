/*
 * Reads and writes ServerResponse as JSON for Moshi. fromJson records in a bitmask which of the
 * four fields appeared. When all four are present it calls the constructor directly. Otherwise it
 * calls the synthetic defaults constructor by reflection, passing the mask so that absent fields
 * take their Kotlin defaults, and caches that constructor in constructorRef. toJson writes all
 * four fields in declaration order.
 */
package com.zentetia.android.ibex.network.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "SpellCheckingInspection")
class ServerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ServerResponse>() {
  /**
   * The index that selectName returns follows this order: 0 code, 1 name, 2 message, 3 details,
   * and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "message", 
      "details")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Volatile so that a constructor found by one thread is seen by others; two threads racing only
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ServerResponse>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ServerResponse").append(')') }

  override fun fromJson(reader: JsonReader): ServerResponse {
    // Every bit starts set, and clearing bit i marks parameter i as read; a bit that stays set
    // tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    var code: Int? = 0
    var name: String? = null
    var message: String? = null
    var details: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null code is rejected rather than replaced by the default.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          details = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This matches only when all four names were read: -1 with bits 0 to 3 cleared is 0xFFFFFFF0.
    // A repeated name clears the same bit again and changes nothing.
    if (mask0 == 0xFFFFFFF0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ServerResponse(
          code = code!!,
          name = name,
          message = message,
          details = details
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
    val localConstructor: Constructor<ServerResponse> = this.constructorRef ?:
        ServerResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // An absent code still passes its placeholder 0, the mask decides which values count, and the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        code,
        name,
        message,
        details,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}
