/*
 * A Moshi adapter that reads and writes PriceFilter as a JSON object with the keys min, max and
 * per_unit. fromJson records in a bitmask which keys appeared. It builds the object through the
 * plain constructor when all keys are present, or otherwise through the reflective defaults
 * constructor. toJson writes all three keys. Floats go through Moshi's boxed Float adapter, and
 * per_unit goes through whatever adapter Moshi holds for QuantityUnit.
 */
package com.zentetia.android.ibex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceFilterJsonAdapter(moshi: Moshi) : JsonAdapter<PriceFilter>() {
  /**
   * selectName returns the index into this list, so the when branches 0, 1 and 2 must follow this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "per_unit")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "min")

  private val nullableQuantityUnitAdapter: JsonAdapter<QuantityUnit?> =
      moshi.adapter(QuantityUnit::class.java, emptySet(), "perUnit")

  /**
   * The constructor lookup is cached after its first use. Volatile makes the cached reference
   * visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PriceFilter>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PriceFilter").append(')') }

  override fun fromJson(reader: JsonReader): PriceFilter? {
    var min: Float? = null
    var max: Float? = null
    var perUnit: QuantityUnit? = null
    // All bits start set, and each key found clears its bit (min is bit 0, max is bit 1, per_unit
    // is bit 2). A bit that stays set means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          min = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          max = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          perUnit = nullableQuantityUnitAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has every bit set except the low three, meaning all three keys were present. If
    // only min and max appear, mask0 is 0xfffffffc and the reflective path runs.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters have defaults, invoke the constructor.
      return PriceFilter(
          min = min,
          max = max,
          perUnit = perUnit
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<PriceFilter> = this.constructorRef ?:
          PriceFilter::class.java.getDeclaredConstructor(
          Float::class.javaObjectType,
          Float::class.javaObjectType,
          QuantityUnit::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, and mask0 tells the synthetic constructor
      // which arguments to replace with their defaults.
      return localConstructor.newInstance(
          min,
          max,
          perUnit,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PriceFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in a fixed order under their JSON names, so the unit is written as
    // per_unit, not perUnit.
    writer.name("min")
    nullableFloatAdapter.toJson(writer, value_.min)
    writer.name("max")
    nullableFloatAdapter.toJson(writer, value_.max)
    writer.name("per_unit")
    nullableQuantityUnitAdapter.toJson(writer, value_.perUnit)
    writer.endObject()
  }
}
