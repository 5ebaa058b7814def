/*
 * Converts PriceFilter to and from a JSON object with the keys min, max and per_unit, passing each
 * value to an adapter obtained from the Moshi instance. fromJson collects the fields it finds and
 * records in a bit mask which ones appeared. It then builds the object through PriceFilter's
 * Kotlin defaults constructor, which is looked up by reflection once and cached in constructorRef.
 * toJson always writes all three keys, including null values.
 */
package com.norvera.android.norvera.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class PriceFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceFilter>() {

    private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "per_unit")
    private val nullableFloatAdapter = moshi.adapter(Float::class.javaObjectType, emptySet(), "min")
    private val nullableQuantityUnitAdapter = moshi.adapter(QuantityUnit::class.java, emptySet(), "perUnit")
    @Volatile
    private var constructorRef: Constructor<PriceFilter>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PriceFilter)"
    }

    override fun fromJson(reader: JsonReader): PriceFilter? {
        var min: Float? = null
        var max: Float? = null
        var perUnit: QuantityUnit? = null
        // Starts with every bit set, meaning every parameter takes its default, and reading a key
        // clears its bit. For example, a body with only "max" clears bit 1 (and -3), which leaves
        // min and perUnit at their defaults.
        var mask0: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    min = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    max = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    perUnit = nullableQuantityUnitAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // The cached constructor is read once into a local. Two threads racing here both look up
        // the same constructor, so the extra lookup only costs time.
        var localConstructor: Constructor<PriceFilter>? = this.constructorRef
        if (localConstructor == null) {
            val constructorTypes = arrayOf(
                Float::class.javaObjectType,
                Float::class.javaObjectType,
                QuantityUnit::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            localConstructor = PriceFilter::class.java.getDeclaredConstructor(*constructorTypes)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(min, max, perUnit, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PriceFilter?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("min")
            nullableFloatAdapter.toJson(writer, value.min)
            writer.name("max")
            nullableFloatAdapter.toJson(writer, value.max)
            writer.name("per_unit")
            nullableQuantityUnitAdapter.toJson(writer, value.perUnit)
            writer.endObject()
        }
    }
}
