/*
 * Converts PaginationSchema to and from JSON with Moshi, passing the cursor to a nullable String
 * adapter and the page size to a nullable Int adapter. fromJson clears one bit of mask0 for each
 * known name it meets, skips unknown names, and then picks the primary constructor or the cached
 * defaults constructor. The choice depends on whether both bits were cleared. toJson writes
 * after_cursor then page_size.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PaginationSchema].
 */
@Suppress("unused")
class PaginationSchemaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaginationSchema>() {
  private val options: JsonReader.Options = JsonReader.Options.of("after_cursor", "page_size")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "afterCursor")

  /**
   * The boxed Int type lets this adapter produce null for page_size instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "pageSize")

  @Volatile
  private var constructorRef: Constructor<PaginationSchema>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PaginationSchema").append(')') }

  override fun fromJson(reader: JsonReader): PaginationSchema {
    var afterCursor: String? = null
    var pageSize: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          afterCursor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null is accepted and still clears bit 1, so page_size given as null yields a
          // null pageSize, while omitting the name yields the default 1.
          pageSize =
              nullableIntAdapter.fromJson(reader)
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
    // Example: with only after_cursor present, mask0 becomes 0xfffffffe; bit 1 stays set, so the
    // defaults constructor sets pageSize to 1.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every property was present, so the primary constructor can be used directly.
      return PaginationSchema(afterCursor, pageSize)
    }
    val localConstructor = constructorRef
    return if (localConstructor == null) {
      // First time defaults are needed: look up the synthetic defaults constructor and cache it.
      val constructorResult = PaginationSchema::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructorResult
      constructorResult.newInstance(afterCursor, pageSize, mask0, null)
    } else {
      // false positive warning.
      @Suppress("USELESS_CAST")
      localConstructor.newInstance(afterCursor, pageSize, mask0, null) as PaginationSchema
    }
  }

  /**
   * Without nullSafe, a null value throws here rather than writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PaginationSchema?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("after_cursor")
    nullableStringAdapter.toJson(writer, value_.afterCursor)
    writer.name("page_size")
    nullableIntAdapter.toJson(writer, value_.pageSize)
    writer.endObject()
  }
}
