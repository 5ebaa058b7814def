/*
 * Converts a JSON object with after_cursor and page_size to and from PaginationSchema, where both
 * fields are nullable. Each key that is read is cleared from a mask passed to the default-argument
 * constructor, which is looked up once by reflection and cached.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PaginationSchemaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaginationSchema>() {
  private val options: JsonReader.Options = JsonReader.Options.of("after_cursor", "page_size")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "afterCursor")

  /**
   * The boxed Integer type is used so that JSON null can be read and written for page_size.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pageSize")

  @Volatile
  private var constructorRef: Constructor<PaginationSchema>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PaginationSchema").append(')') }

  override fun fromJson(reader: JsonReader): PaginationSchema {
    var afterCursor: String? = null
    var pageSize: Int? = null
    // A set bit means use the default, so a missing page_size yields 1, while an explicit
    // "page_size": null clears bit 1 and yields null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          afterCursor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pageSize = nullableIntAdapter.fromJson(reader)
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
    // These parameter types must match the synthetic constructor exactly: the two properties, then
    // the int mask and the marker. The null passed for the marker only selects that overload.
    val localConstructor: Constructor<PaginationSchema> = constructorRef ?:
        PaginationSchema::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    return localConstructor.newInstance(afterCursor, pageSize, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: PaginationSchema?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("after_cursor")
    nullableStringAdapter.toJson(writer, value.afterCursor)
    writer.name("page_size")
    nullableIntAdapter.toJson(writer, value.pageSize)
    writer.endObject()
  }
}
