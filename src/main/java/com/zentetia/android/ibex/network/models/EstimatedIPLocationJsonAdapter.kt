/*
 * Converts EstimatedIPLocation to and from a JSON object with the keys city, country_code,
 * latitude and longitude. fromJson collects the values in any order and clears one mask bit for
 * each key it reads. When all four keys appeared it builds the object directly. Otherwise it calls
 * the cached default-argument constructor so that absent properties take their declared defaults.
 * toJson always writes all four keys in that order.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING","ReplaceJavaStaticMethodWithKotlinAnalog","DEPRECATION","DuplicatedCode","RedundantNullableReturnType","UNCHECKED_CAST","MoveVariableDeclarationIntoWhen","UNUSED_ANONYMOUS_PARAMETER")
class EstimatedIPLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EstimatedIPLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("city", "country_code", "latitude",
      "longitude")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  @Volatile
  private var constructorRef: Constructor<EstimatedIPLocation>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(EstimatedIPLocation)"
  }

  override fun fromJson(reader: JsonReader): EstimatedIPLocation {
    var city: String? = null
    var countryCode: String? = null
    // These start at 0.0 rather than null so that a non-null value reaches the primitive double
    // parameters of the reflective constructor even when the key is missing. The mask bit that is
    // still set then makes that constructor use the default instead.
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here instead of falling back to the empty default, which
          // applies only when the key is absent.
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
      }
    }
    reader.endObject()
    if (mask == 0xfffffff0.toInt()) {
      return EstimatedIPLocation(
        city!!,
        countryCode!!,
        latitude!!,
        longitude!!
      )
    } else {
      // For example, {"city":"X","latitude":1.5} clears bits 0 and 2 and leaves 0xfffffffa. This
      // path then passes null for countryCode and 0.0 for longitude, and the constructor
      // substitutes their defaults.
      val localConstructor: Constructor<EstimatedIPLocation> = this.constructorRef ?:
          EstimatedIPLocation::class.java.getDeclaredConstructor(String::class.java, String::class.java,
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
  }

  override fun toJson(writer: JsonWriter, value_: EstimatedIPLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
