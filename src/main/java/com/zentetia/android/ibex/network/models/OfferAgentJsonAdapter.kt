/*
 * Converts OfferAgent objects to and from JSON with Moshi, mapping snake_case JSON keys onto the
 * Kotlin properties. fromJson reads the object once and sends each known key through one of the
 * delegate adapters built in the constructor. It also records in a bit mask which of the fifteen
 * properties it saw. Then it either calls the primary constructor directly or uses a cached
 * reflective constructor that applies the class defaults for missing properties. toJson writes all
 * fifteen keys back in a fixed order through the same delegates.
 */
package com.zentetia.android.ibex.network.models

import com.zentetia.android.ibex.model.PriceFilter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class OfferAgentJsonAdapter(moshi: Moshi) : JsonAdapter<OfferAgent>() {
  /**
   * A key's position in this list is the index that selectName returns, so it must match the case
   * numbers and bit positions in fromJson. A new key goes at the end, together with a new case, a
   * new bit, a new constructor parameter type and a new all-read mask constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at", "updated_at",
      "term", "geohash", "country_code", "max_radius", "include_upcoming", "price_range",
      "notifications_paused_until", "is_push_notifications_enabled",
      "is_email_notifications_enabled", "last_viewed_at", "new_results_at", "businesses")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  /**
   * Looked up with the boxed Integer type, whose adapter accepts null, so max_radius can be read
   * and written as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxRadius")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "includeUpcoming")

  private val priceFilterAdapter: JsonAdapter<PriceFilter> = moshi.adapter(PriceFilter::class.java,
      emptySet(), "priceRange")

  /**
   * Uses the same Date lookup as dateAdapter, but is declared nullable so that
   * notifications_paused_until and new_results_at may hold null.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "pauseUntil")

  private val listOfBusinessAdapter: JsonAdapter<List<Business>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Business::class.java), emptySet(),
      "businesses")

  @Volatile
  private var constructorRef: Constructor<OfferAgent>? = null

  /**
   * The capacity of 32 is the exact length of "GeneratedJsonAdapter(OfferAgent)": 21 + 10 + 1
   * characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("OfferAgent").append(')') }

  override fun fromJson(reader: JsonReader): OfferAgent {
    var id: String? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var term: String? = null
    var geohash: String? = null
    var countryCode: String? = null
    var maxRadius: Int? = null
    var includeUpcoming: Boolean? = false
    var priceRange: PriceFilter? = null
    var pauseUntil: Date? = null
    var pushNotificationEnabled: Boolean? = false
    var emailNotificationEnabled: Boolean? = false
    var lastViewedAt: Date? = null
    var newResultsAt: Date? = null
    var businesses: List<Business>? = null
    // Each read parameter clears its bit; the rest fall back to their defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against the prepared options and returns its index, or -1
      // for a key that is not in the list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so extra
          // fields in the JSON are ignored instead of failing the parse.
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a non-null property is rejected through Util.unexpectedNull, which
          // names both the Kotlin property and the JSON key. A repeated key simply overwrites the
          // earlier value, and its bit is already cleared.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0x0000001.inv()
        }
        1 -> {
          createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "created_at", reader)
          mask = mask and 0x0000002.inv()
        }
        2 -> {
          updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updated_at", reader)
          mask = mask and 0x0000004.inv()
        }
        3 -> {
          term = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("term", "term",
              reader)
          mask = mask and 0x0000008.inv()
        }
        4 -> {
          geohash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geohash",
              "geohash", reader)
          mask = mask and 0x0000010.inv()
        }
        5 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "country_code", reader)
          mask = mask and 0x0000020.inv()
        }
        6 -> {
          // This property is nullable, so an explicit null is kept and still clears bit 0x40. That
          // null replaces the class default instead of falling back to it.
          maxRadius = nullableIntAdapter.fromJson(reader)
          mask = mask and 0x0000040.inv()
        }
        7 -> {
          includeUpcoming = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "includeUpcoming", "include_upcoming", reader)
          mask = mask and 0x0000080.inv()
        }
        8 -> {
          priceRange = priceFilterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceRange",
              "price_range", reader)
          mask = mask and 0x0000100.inv()
        }
        9 -> {
          // As with max_radius, an explicit null here counts as read and clears its bit.
          pauseUntil = nullableDateAdapter.fromJson(reader)
          mask = mask and 0x0000200.inv()
        }
        10 -> {
          pushNotificationEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pushNotificationEnabled", "is_push_notifications_enabled",
                  reader)
          mask = mask and 0x0000400.inv()
        }
        11 -> {
          emailNotificationEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("emailNotificationEnabled",
                  "is_email_notifications_enabled", reader)
          mask = mask and 0x0000800.inv()
        }
        12 -> {
          lastViewedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "lastViewedAt", "last_viewed_at", reader)
          mask = mask and 0x0001000.inv()
        }
        13 -> {
          newResultsAt = nullableDateAdapter.fromJson(reader)
          mask = mask and 0x0002000.inv()
        }
        14 -> {
          businesses = listOfBusinessAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "businesses", "businesses", reader)
          mask = mask and 0x0004000.inv()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 is -1 with its low 15 bits cleared, which happens only when all fifteen keys were
    // read at least once. In that case every local holds a real value and the primary constructor
    // is called directly. For example, a payload missing only max_radius leaves the mask at
    // 0xffff8040, with bit 6 still set, and takes the reflective branch.
    return if (mask == 0xffff8000.toInt()) {
      // These casts only narrow types, because every non-null property was null-checked when it
      // was read.
      @Suppress("UNCHECKED_CAST")
      OfferAgent(
          id = id as String,
          createdAt = createdAt as Date,
          updatedAt = updatedAt as Date,
          term = term as String,
          geohash = geohash as String,
          countryCode = countryCode as String,
          maxRadius = maxRadius,
          includeUpcoming = includeUpcoming as Boolean,
          priceRange = priceRange as PriceFilter,
          pauseUntil = pauseUntil,
          pushNotificationEnabled = pushNotificationEnabled as Boolean,
          emailNotificationEnabled = emailNotificationEnabled as Boolean,
          lastViewedAt = lastViewedAt as Date,
          newResultsAt = newResultsAt,
          businesses = businesses as List<Business>
      )
    } else {
      // Looks up the constructor Kotlin generates for default arguments: all fifteen parameters,
      // then an Int mask, then a marker. The parameter types must match the primary constructor
      // exactly, with Integer for the nullable maxRadius and primitive boolean for the Booleans,
      // or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<OfferAgent> = this.constructorRef ?:
          OfferAgent::class.java.getDeclaredConstructor(String::class.java,
          Date::class.java, Date::class.java, String::class.java, String::class.java,
          String::class.java, Integer::class.java, Boolean::class.javaPrimitiveType,
          PriceFilter::class.java, Date::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Date::class.java, Date::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells that constructor which arguments to replace with their declared defaults,
      // and the final null fills the marker slot.
      localConstructor.newInstance(
      id,
      createdAt,
      updatedAt,
      term,
      geohash,
      countryCode,
      maxRadius,
      includeUpcoming,
      priceRange,
      pauseUntil,
      pushNotificationEnabled,
      emailNotificationEnabled,
      lastViewedAt,
      newResultsAt,
      businesses, mask, null)
    }
  }

  /**
   * Writes every property in the same order as the options list, whether or not it equals its
   * default. Nulls from the three nullable properties go through JsonWriter, which drops the key
   * and value unless serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value_: OfferAgent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    dateAdapter.toJson(writer, value_.updatedAt)
    writer.name("term")
    stringAdapter.toJson(writer, value_.term)
    writer.name("geohash")
    stringAdapter.toJson(writer, value_.geohash)
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("max_radius")
    nullableIntAdapter.toJson(writer, value_.maxRadius)
    writer.name("include_upcoming")
    booleanAdapter.toJson(writer, value_.includeUpcoming)
    writer.name("price_range")
    priceFilterAdapter.toJson(writer, value_.priceRange)
    writer.name("notifications_paused_until")
    nullableDateAdapter.toJson(writer, value_.pauseUntil)
    writer.name("is_push_notifications_enabled")
    booleanAdapter.toJson(writer, value_.pushNotificationEnabled)
    writer.name("is_email_notifications_enabled")
    booleanAdapter.toJson(writer, value_.emailNotificationEnabled)
    writer.name("last_viewed_at")
    dateAdapter.toJson(writer, value_.lastViewedAt)
    writer.name("new_results_at")
    nullableDateAdapter.toJson(writer, value_.newResultsAt)
    writer.name("businesses")
    listOfBusinessAdapter.toJson(writer, value_.businesses)
    writer.endObject()
  }
}
