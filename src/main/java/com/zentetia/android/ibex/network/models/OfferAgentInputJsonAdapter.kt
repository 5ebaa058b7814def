/*
 * Converts OfferAgentInput to and from JSON with Moshi, delegating each field to a type-specific
 * adapter created once when the adapter is built. fromJson matches each key by its index in the
 * options list and records which defaulted properties were seen in a bitmask. It then builds the
 * object either through the primary constructor or through Kotlin's synthetic defaults
 * constructor, which it looks up by reflection and caches. toJson writes all eleven properties in
 * a fixed order under their snake_case names.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class OfferAgentInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfferAgentInput>() {
  /**
   * selectName returns a name's position in this list, or -1 for an unknown name, so the order
   * here must match the numbered branches in fromJson.
   */
  private val options = JsonReader.Options.of("term",
      "geohash",
      "country_code",
      "max_radius",
      "include_upcoming",
      "price_range",
      "notifications_paused_until",
      "is_push_notifications_enabled",
      "is_email_notifications_enabled",
      "last_viewed_at",
      "business_ids")
  /**
   * term, geohash and countryCode share this one adapter; it yields null for a JSON null, which
   * the non-null properties turn into an error.
   */
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "term")
  private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "maxRadius")
  private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(),
      "includeUpcoming")
  private val priceRangeForOfferAgentInputAdapter =
      moshi.adapter<PriceRangeForOfferAgentInput>(PriceRangeForOfferAgentInput::class.java, emptySet(),
          "priceRange")
  private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "pauseUntil")
  private val listOfStringAdapter =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "businessIds")

  @Volatile
  private var constructorRef: Constructor<OfferAgentInput>? = null

  override fun toString(): String = "GeneratedJsonAdapter(OfferAgentInput)"
  override fun fromJson(reader: JsonReader): OfferAgentInput {
    var term: String? = null
    var geohash: String? = null
    var countryCode: String? = null
    var maxRadius: Int? = null
    var includeUpcoming: Boolean? = null
    var priceRange: PriceRangeForOfferAgentInput? = null
    var pauseUntil: Date? = null
    var pushNotificationEnabled: Boolean? = null
    var emailNotificationEnabled: Boolean? = null
    var lastViewedAt: Date? = null
    var businessIds: List<String>? = null

    // Bit i stands for constructor parameter i and starts set, meaning use the default; it is
    // cleared once that property is read. Bits 5 (priceRange) and 10 (businessIds) are never
    // cleared because those parameters have no default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null string throws rather than falling back to the
          // empty-string default.
          term = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("term", "term", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          geohash = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("geohash", "geohash", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          countryCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("countryCode", "country_code",
                  reader)
          mask = mask and 4.inv()
        }
        3 -> {
          maxRadius = nullableIntAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          includeUpcoming = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        // No mask update follows, since priceRange has no default; its absence is caught after the
        // loop by missingProperty.
        5 -> priceRange = priceRangeForOfferAgentInputAdapter.fromJson(
            reader) ?: throw Util.unexpectedNull("priceRange", "price_range", reader)
        6 -> {
          pauseUntil = nullableDateAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          pushNotificationEnabled = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
        8 -> {
          emailNotificationEnabled = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 256.inv()
        }
        9 -> {
          lastViewedAt = nullableDateAdapter.fromJson(reader)
          mask = mask and 512.inv()
        }
        10 -> businessIds = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("businessIds", "business_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present, so the primary constructor can be used directly.
    if (mask == -992) {
      // -992 is -1 with bits 0–4 and 6–9 cleared (1+2+4+8+16+64+128+256+512 = 991, and -1 - 991 =
      // -992), so all nine defaulted properties were present. The !! on the three strings cannot
      // fail because their bits clear only after a non-null assignment.
      return OfferAgentInput(term!!,
          geohash!!,
          countryCode!!,
          maxRadius,
          includeUpcoming,
          priceRange ?: throw Util.missingProperty("priceRange", "price_range",
              reader),
          pauseUntil,
          pushNotificationEnabled,
          emailNotificationEnabled,
          lastViewedAt,
          businessIds ?:
              throw Util.missingProperty("businessIds", "business_ids", reader))
    } else {
      // Some default is needed, so the synthetic constructor takes the mask plus a marker
      // parameter. For example, JSON with only price_range and business_ids leaves the mask at -1,
      // and term, geohash and countryCode become "".
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: OfferAgentInput::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Boolean::class.javaObjectType, PriceRangeForOfferAgentInput::class.java,
          Date::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Date::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Nulls passed for absent defaulted properties are placeholders that the set mask bits
      // replace with defaults. The trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(term,
          geohash,
          countryCode,
          maxRadius,
          includeUpcoming,
          priceRange ?: throw Util.missingProperty("priceRange", "price_range",
              reader),
          pauseUntil,
          pushNotificationEnabled,
          emailNotificationEnabled,
          lastViewedAt,
          businessIds ?:
              throw Util.missingProperty("businessIds", "business_ids", reader),
          mask,
          null)
    }
  }

  /**
   * Null-valued properties are still handed to the writer, whose serializeNulls setting decides
   * whether they appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: OfferAgentInput?) {
    // A null object is rejected here; callers needing nullable output use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("term")
    stringAdapter.toJson(writer, value_.term)
    writer.name("geohash")
    stringAdapter.toJson(writer, value_.geohash)
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("max_radius")
    nullableIntAdapter.toJson(writer, value_.maxRadius)
    writer.name("include_upcoming")
    nullableBooleanAdapter.toJson(writer, value_.includeUpcoming)
    writer.name("price_range")
    priceRangeForOfferAgentInputAdapter.toJson(writer, value_.priceRange)
    writer.name("notifications_paused_until")
    nullableDateAdapter.toJson(writer, value_.pauseUntil)
    writer.name("is_push_notifications_enabled")
    nullableBooleanAdapter.toJson(writer, value_.pushNotificationEnabled)
    writer.name("is_email_notifications_enabled")
    nullableBooleanAdapter.toJson(writer, value_.emailNotificationEnabled)
    writer.name("last_viewed_at")
    nullableDateAdapter.toJson(writer, value_.lastViewedAt)
    writer.name("business_ids")
    listOfStringAdapter.toJson(writer, value_.businessIds)
    writer.endObject()
  }
}
