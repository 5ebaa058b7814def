/*
 * Reads and writes a GetCategoryResponse whose only key, business_category_groups, holds a list of
 * CategoryGroup parsed by a parameterized List adapter from Moshi. fromJson uses a bit mask to
 * tell whether the list appeared, calling the plain constructor when it did and a cached
 * reflective defaults constructor otherwise.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCategoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCategoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("business_category_groups")

  /**
   * Built from List<CategoryGroup> so each element goes through Moshi's adapter for CategoryGroup.
   */
  private val listOfCategoryGroupAdapter: JsonAdapter<List<CategoryGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryGroup::class.java),
      emptySet(), "categoryGroups")

  @Volatile
  private var constructorRef: Constructor<GetCategoryResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetCategoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetCategoryResponse {
    var categoryGroups: List<CategoryGroup>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for the list throws rather than falling back to the empty default.
          categoryGroups = listOfCategoryGroupAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("categoryGroups", "business_category_groups", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} leaves the mask at -1, so the defaults constructor receives -1 and null for the
    // marker slot and supplies the empty list.
    return if (mask0 == 0xfffffffe.toInt()) {
      GetCategoryResponse(
        categoryGroups = categoryGroups as List<CategoryGroup>
      )
    } else {
      // The constructor is looked up once and kept in the @Volatile constructorRef for later
      // calls.
      val localConstructor: Constructor<GetCategoryResponse> = this.constructorRef ?:
          GetCategoryResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          categoryGroups,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, response: GetCategoryResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("business_category_groups")
    listOfCategoryGroupAdapter.toJson(writer, response.categoryGroups)
    writer.endObject()
  }
}
