/*
 * Reads and writes PageInfo as a JSON object, with last_cursor as a nullable string and
 * has_next_page as a boolean. fromJson records which keys appeared in a bit mask and passes it to
 * PageInfo's default-argument constructor. That constructor is looked up once by reflection and
 * cached, so missing keys take their declared defaults.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageInfo>() {
  /**
   * selectName returns these positions: 0 for last_cursor, 1 for has_next_page, and -1 for any
   * other name.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("last_cursor", "has_next_page")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastCursor")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasNextPage")

  @Volatile
  private var constructorRef: Constructor<PageInfo>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PageInfo").append(')') }

  override fun fromJson(reader: JsonReader): PageInfo {
    var lastCursor: String? = null
    var hasNextPage: Boolean? = false
    // A set bit tells the constructor to use that parameter's default, and clearing bit 0 or 1
    // marks the key as read. With only has_next_page present, the mask ends as 0xfffffffd, so
    // lastCursor takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lastCursor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null here throws JsonDataException, because the property is a non-null Boolean.
          hasNextPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNextPage",
              "has_next_page", reader)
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
    val localConstructor: Constructor<PageInfo> = constructorRef ?:
        PageInfo::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    return localConstructor.newInstance(lastCursor, hasNextPage, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: PageInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("last_cursor")
    nullableStringAdapter.toJson(writer, value.lastCursor)
    writer.name("has_next_page")
    booleanAdapter.toJson(writer, value.hasNextPage)
    writer.endObject()
  }
}
