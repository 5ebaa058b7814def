/*
 * Converts CategoryGroup to and from a JSON object with the keys id, name and
 * business_category_ids. fromJson matches each key by its index in options, skips unknown keys,
 * and rejects an explicit null for any of them. id and name must also be present. If
 * business_category_ids is absent, a reflectively found constructor with a default mask builds the
 * object, so CategoryGroup's own default for categoryIds applies. toJson always writes all three
 * keys.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryGroup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "business_category_ids")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "categoryIds")

  @Volatile
  private var constructorRef: Constructor<CategoryGroup>? = null

  /**
   * 35 is the exact length of GeneratedJsonAdapter(CategoryGroup): 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CategoryGroup").append(')') }

  override fun fromJson(reader: JsonReader): CategoryGroup {
    var id: String? = null
    var name: String? = null
    var categoryIds: List<String>? = null
    // Each set bit marks a constructor parameter left to its default; -1 starts with every bit
    // set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> {
          categoryIds = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("categoryIds", "business_category_ids", reader)
          // Clears bit 2 (0x4), the third parameter, once categoryIds has a value.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when business_category_ids was read, so the plain constructor can be used. id and
    // name have no bits and are checked for null instead.
    return if (mask0 == 0xfffffffb.toInt()) {
      CategoryGroup(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        categoryIds = categoryIds as List<String>
      )
    } else {
      val localConstructor: Constructor<CategoryGroup> = this.constructorRef ?:
          CategoryGroup::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // With the key absent, mask0 is still -1 and categoryIds is null; the set bit 2 makes the
      // constructor use its default. The final null fills the marker parameter.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          categoryIds,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CategoryGroup?) {
    // Null is rejected here; wrapping the adapter with nullSafe writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("business_category_ids")
    listOfStringAdapter.toJson(writer, value_.categoryIds)
    writer.endObject()
  }
}
