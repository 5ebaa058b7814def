/*
 * Converts PageInfo to and from JSON with Moshi, passing each property to a nested adapter
 * obtained once in the constructor. fromJson walks the object's names and records in a bit mask
 * which properties it saw. It then builds the result with the primary constructor, or, when
 * something was missing, with Kotlin's defaults constructor found by reflection and cached in
 * constructorRef. toJson writes both names in a fixed order.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PageInfo].
 */
@Suppress("unused")
class PageInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("last_cursor", "has_next_page")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lastCursor")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "hasNextPage")

  /**
   * Shared across calls and threads; two threads may both do the lookup, and whichever constructor
   * is stored last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<PageInfo>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PageInfo").append(')') }

  override fun fromJson(reader: JsonReader): PageInfo {
    var lastCursor: String? = null
    var hasNextPage: Boolean? = false
    // Bit 0 stands for last_cursor and bit 1 for has_next_page; a bit left set means that property
    // was absent and its declared default must be used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lastCursor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null here is rejected through Util.unexpectedNull rather than turned into
          // false; only a missing name falls back to the default.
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
    // Example: with only has_next_page present, mask0 is -1 and 0xfffffffd, so bit 0 stays set and
    // the defaults constructor supplies lastCursor's default.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every property was present, so the primary constructor can be used directly.
      return PageInfo(lastCursor, hasNextPage!!)
    }
    val localConstructor = constructorRef
    return if (localConstructor == null) {
      // First time defaults are needed: look up the synthetic defaults constructor and cache it.
      val constructorResult = PageInfo::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructorResult
      constructorResult.newInstance(lastCursor, hasNextPage, mask0, null)
    } else {
      // false positive warning.
      @Suppress("USELESS_CAST")
      localConstructor.newInstance(lastCursor, hasNextPage, mask0, null) as PageInfo
    }
  }

  override fun toJson(writer: JsonWriter, value_: PageInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("last_cursor")
    nullableStringAdapter.toJson(writer, value_.lastCursor)
    writer.name("has_next_page")
    booleanAdapter.toJson(writer, value_.hasNextPage)
    writer.endObject()
  }
}
