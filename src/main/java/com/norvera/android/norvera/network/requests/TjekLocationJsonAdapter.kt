/*
 * Converts TjekLocation to and from a JSON object with the keys city, country_code, latitude and
 * longitude. The two strings share one String adapter, and both coordinates share one primitive
 * double adapter. An explicit JSON null for any key therefore raises an error instead of falling
 * back to a default. fromJson marks each key it sees in a bit mask and passes that mask to a
 * reflective defaults constructor, which fills in absent fields. toJson writes all four keys every
 * time.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TjekLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TjekLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("city", "country_code", "latitude",
      "longitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "city")

  /**
   * Looked up with the primitive double type, so the adapter does not produce null values.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<TjekLocation>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TjekLocation").append(')') }

  override fun fromJson(reader: JsonReader): TjekLocation {
    // The coordinates start at 0.0 rather than null because the constructor's parameters are
    // primitive doubles, and reflection cannot pass null into them. The mask bit still decides
    // whether the default is used.
    var latitude: Double? = 0.0
    reader.beginObject()
    var longitude: Double? = latitude
    var city: String? = null
    var countryCode: String? = null
    // Bits 0 to 3 track city, countryCode, latitude and longitude, and a set bit means the default
    // is used. For example, a body with only latitude and longitude clears bits 2 and 3, which
    // leaves 0xfffffff3 (-13), so city and countryCode come out empty.
    var mask = -1
    while (reader.hasNext()) {
      // selectName returns the position of the key in options, or -1 for any name not listed.
      when (reader.selectName(options)) {
        0 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "country_code", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The cached constructor takes the four fields in declaration order, followed by the int mask
    // and the marker type. The arguments below must follow the same order.
    val localConstructor: Constructor<TjekLocation> = this.constructorRef ?:
        TjekLocation::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      city,
      countryCode,
      latitude,
      longitude,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: TjekLocation?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    // Every field is written as is, so an empty city or a 0.0 coordinate looks the same in the
    // output as a real value.
    stringAdapter.toJson(writer, value.city)
    writer.name("country_code")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }
}
