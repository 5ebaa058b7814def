/*
 * Converts Where to and from a JSON object whose snake_case keys map onto its seven properties.
 * fromJson reads each known key with a type-specific adapter, clears one bit per key read in a
 * mask and skips unknown keys. It then calls the defaults constructor by reflection and caches it,
 * so every property whose key was absent takes its declared default. toJson writes all seven keys
 * in a fixed order and throws on a null value.
 */
package com.norvera.android.norvera.network.requests

import com.norvera.android.norvera.model.PriceFilter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WhereJsonAdapter(moshi: Moshi) : JsonAdapter<Where>() {
  /**
   * The index that selectName returns for a key follows this order, and branches 0 to 6 below
   * depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("term", "max_radius", "business_ids",
      "local_business_ids", "publication_ids", "include_upcoming", "price_range")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "term")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxRadius")

  /**
   * One list adapter serves all three id lists, because they share the element type.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "businessIds")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "includeUpcoming")

  private val nullablePriceFilterAdapter: JsonAdapter<PriceFilter?> =
      moshi.adapter(PriceFilter::class.java, emptySet(), "priceRange")

  @Volatile
  private var constructorRef: Constructor<Where>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Where").append(')')
  }

  override fun fromJson(reader: JsonReader): Where {
    var term: String? = null
    var maxRadius: Int? = null
    var businessIds: List<String>? = null
    var localBusinessIds: List<String>? = null
    var publicationIds: List<String>? = null
    // This starting value is passed but ignored when bit 5 stays set; the constructor then uses
    // the declared default, true.
    var includeUpcoming: Boolean? = false
    var priceRange: PriceFilter? = null
    // For example, {"term":"x","max_radius":null} clears bits 0 and 1, giving 0xfffffffc.
    // maxRadius becomes null rather than 1, while includeUpcoming and priceRange keep their bits
    // and take true and PriceFilter().
    var mask: Int = 0xffffffff.toInt()
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          term = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          maxRadius = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          businessIds = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          localBusinessIds = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          publicationIds = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // The property cannot hold null, so an explicit null fails and reports both the property
          // name and the JSON name.
          includeUpcoming = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includeUpcoming",
              "include_upcoming", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          priceRange = nullablePriceFilterAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // List::class.java stands for each list parameter because generic arguments are erased at
    // runtime. The types must match the defaults constructor exactly, or getDeclaredConstructor
    // throws NoSuchMethodException.
    val localConstructor: Constructor<Where> = this.constructorRef ?:
        Where::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
        List::class.java, List::class.java, List::class.java, Boolean::class.javaPrimitiveType,
        PriceFilter::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(term, maxRadius, businessIds, localBusinessIds,
        publicationIds, includeUpcoming, priceRange, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: Where?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("term")
    nullableStringAdapter.toJson(writer, value_.term)
    // Whether a null value is written along with its name depends on the writer's serializeNulls
    // setting.
    writer.name("max_radius")
    nullableIntAdapter.toJson(writer, value_.maxRadius)
    writer.name("business_ids")
    nullableListOfStringAdapter.toJson(writer, value_.businessIds)
    writer.name("local_business_ids")
    nullableListOfStringAdapter.toJson(writer, value_.localBusinessIds)
    writer.name("publication_ids")
    nullableListOfStringAdapter.toJson(writer, value_.publicationIds)
    writer.name("include_upcoming")
    booleanAdapter.toJson(writer, value_.includeUpcoming)
    writer.name("price_range")
    nullablePriceFilterAdapter.toJson(writer, value_.priceRange)
    writer.endObject()
  }
}
