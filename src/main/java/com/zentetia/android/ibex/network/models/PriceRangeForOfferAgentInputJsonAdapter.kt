/*
 * Converts PriceRangeForOfferAgentInput to and from a JSON object with the keys min, max and unit.
 * Each value adapter is fetched with the SerializeNulls qualifier. fromJson accepts a JSON null
 * for every key and tracks which keys it has seen in a bit mask. When all three keys appear it
 * uses the constructor directly; otherwise it uses the reflected defaults constructor cached in
 * constructorRef. toJson always writes all three names.
 */
package com.zentetia.android.ibex.network.models

import com.zentetia.android.ibex.model.QuantityUnit
import com.zentetia.android.ibex.network.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceRangeForOfferAgentInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceRangeForOfferAgentInput>() {
    /**
     * selectName returns 0, 1 or 2 by position here and -1 for unknown keys, which are skipped
     * along with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "unit")

    /**
     * min and max share this adapter, which is looked up as boxed Float so it can return null.
     */
    private val nullableFloatAtSerializeNullsAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, setOf(SerializeNulls()), "min")

    private val nullableQuantityUnitAtSerializeNullsAdapter: JsonAdapter<QuantityUnit?> = moshi.adapter(QuantityUnit::class.java, setOf(SerializeNulls()), "unit")

    @Volatile
    private var constructorRef: Constructor<PriceRangeForOfferAgentInput>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PriceRangeForOfferAgentInput").append(')')
    }

    override fun fromJson(reader: JsonReader): PriceRangeForOfferAgentInput {
        var min: Float? = null
        var max: Float? = null
        var unit: QuantityUnit? = null
        // There is one bit per parameter: bit 0 for min, bit 1 for max and bit 2 for unit. A bit
        // still set at the end marks that parameter for its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the non-null fields in the other adapters, a JSON null here is stored
                    // as null instead of raising an error.
                    min = nullableFloatAtSerializeNullsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    max = nullableFloatAtSerializeNullsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    unit = nullableQuantityUnitAtSerializeNullsAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 2 cleared is -8, which is reached only when all three keys appeared.
        // For example, {"min":1.5} leaves -2, so max and unit take their null defaults.
        if (mask0 == -8) {
            return PriceRangeForOfferAgentInput(
                min,
                max,
                unit
            )
        } else {
            val localConstructor: Constructor<PriceRangeForOfferAgentInput>? = constructorRef
            // The parameter list must match the synthetic constructor: three object types, then
            // the mask int, then the marker.
            val constructor = localConstructor ?: PriceRangeForOfferAgentInput::class.java.getDeclaredConstructor(Float::class.javaObjectType, Float::class.javaObjectType, QuantityUnit::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also { constructorRef = it }
            return constructor.newInstance(min, max, unit, mask0, /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PriceRangeForOfferAgentInput?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        // The name is written even when the property is null; how a null value is then emitted is
        // left to the qualified adapter.
        nullableFloatAtSerializeNullsAdapter.toJson(writer, value.min)
        writer.name("max")
        nullableFloatAtSerializeNullsAdapter.toJson(writer, value.max)
        writer.name("unit")
        nullableQuantityUnitAtSerializeNullsAdapter.toJson(writer, value.unit)
        writer.endObject()
    }
}
