/*
 * Converts a Business to and from a JSON object with eight snake_case keys, handing each value to
 * a Moshi adapter looked up once when the adapter is built. Reading walks the object, stores each
 * recognized value in a local and clears one bit of mask0 for each key seen. If all eight keys
 * appeared, the primary constructor is called directly. Otherwise a reflective constructor
 * receives the mask, so absent properties take their defaults. Writing emits the eight keys in a
 * fixed order.
 */
package com.zentetia.android.ibex.network.models

import com.zentetia.android.ibex.utils.annotations.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusinessJsonAdapter(moshi: Moshi) : JsonAdapter<Business>() {
  /**
   * Holds the reflective constructor after its first lookup. Volatile makes a stored reference
   * visible to threads that read it later.
   */
  @Volatile
  private var constructorRef: Constructor<Business>? = null

  /**
   * Each name's position here is the index selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "primary_color",
      "positive_logotypes", "negative_logotypes", "country_code", "short_description",
      "website_link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Looked up with the HexColor qualifier, so primary_color is converted by whatever adapter this
   * Moshi instance has for that annotation, not by the plain Int adapter.
   */
  private val intAtHexColorAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      setOf(HexColor()), "primaryColor")

  private val listOfImageAdapter: JsonAdapter<List<Image>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(),
      "positiveLogotypes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Business").append(')') }

  override fun fromJson(reader: JsonReader): Business {
    var id: String? = null
    var name: String? = null
    // Starts at 0, not null, because it is passed to a primitive int constructor parameter, and
    // newInstance cannot fill that with null.
    var primaryColor: Int? = 0
    var positiveLogotypes: List<Image>? = null
    var negativeLogotypes: List<Image>? = null
    var countryCode: String? = null
    var description: String? = null
    var website: String? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          primaryColor = intAtHexColorAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("primaryColor", "primary_color", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          positiveLogotypes = listOfImageAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("positiveLogotypes", "positive_logotypes", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          negativeLogotypes = listOfImageAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("negativeLogotypes", "negative_logotypes", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          countryCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("countryCode", "country_code", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          // Only description and website accept an explicit JSON null; the other six keys throw on
          // null.
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          website = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -256 is -1 with the low eight bits cleared, so this holds only when all eight keys were
    // read. If only website_link was missing, bit 0x80 stays set, mask0 is -128 and the reflective
    // path runs.
    if (mask0 == -256) {
      return Business(
          id = id as String,
          name = name as String,
          primaryColor = primaryColor as Int,
          positiveLogotypes = positiveLogotypes as List<Image>,
          negativeLogotypes = negativeLogotypes as List<Image>,
          countryCode = countryCode as String,
          description = description,
          website = website
      )
    }
    // Some properties were absent, so the defaults constructor fills them in
    val localConstructor: Constructor<Business> = this.constructorRef
        ?: Business::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, List::class.java, List::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The last two arguments are the mask, whose set bits mark absent values, and null for the
    // DEFAULT_CONSTRUCTOR_MARKER parameter.
    return localConstructor.newInstance(
        id,
        name,
        primaryColor,
        positiveLogotypes,
        negativeLogotypes,
        countryCode,
        description,
        website,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Business?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("primary_color")
    intAtHexColorAdapter.toJson(writer, value.primaryColor)
    writer.name("positive_logotypes")
    listOfImageAdapter.toJson(writer, value.positiveLogotypes)
    writer.name("negative_logotypes")
    listOfImageAdapter.toJson(writer, value.negativeLogotypes)
    writer.name("country_code")
    stringAdapter.toJson(writer, value.countryCode)
    // Property names differ from JSON keys here: description is written as short_description and
    // website as website_link, the same keys fromJson reads.
    writer.name("short_description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("website_link")
    nullableStringAdapter.toJson(writer, value.website)
    writer.endObject()
  }
}
