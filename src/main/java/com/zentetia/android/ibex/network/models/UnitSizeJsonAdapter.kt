/*
 * Converts UnitSize to and from a JSON object with the float keys from and to, using one float
 * adapter from the given Moshi for both. fromJson records in a bit mask which keys appeared. It
 * then builds the object directly when both keys were present, or through a cached
 * default-argument constructor otherwise. toJson always writes both keys.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class UnitSizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnitSize>() {
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "from")

    @Volatile
    private var constructorRef: Constructor<UnitSize>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UnitSize").append(')')
    }

    override fun fromJson(reader: JsonReader): UnitSize {
        // The zero placeholders keep newInstance from unboxing null into the primitive float
        // parameters when a key is absent.
        var from: Float? = 0.0F
        var to: Float? = 0.0F
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either key raises unexpectedNull instead of falling back to
                    // zero.
                    from = floatAdapter.fromJson(reader) ?: throw unexpectedNull("from", "from",
                            reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    to = floatAdapter.fromJson(reader) ?: throw unexpectedNull("to", "to", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits, 0x1 for from and 0x2 for to, were cleared. With only from
        // present the mask is 0xfffffffe, so the reflective path runs and to takes its default of
        // 0.
        if (mask0 == 0xfffffffc.toInt()) {
            return UnitSize(
                from = from as Float,
                to = to as Float
            )
        } else {
            // The constructor is looked up once by its parameter list of two floats, an int mask
            // and the marker type, then reused on later calls.
            val localConstructor: Constructor<UnitSize> = this.constructorRef ?:
            UnitSize::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                from,
                to,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnitSize?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        floatAdapter.toJson(writer, value_.from)

        writer.name("to")
        floatAdapter.toJson(writer, value_.to)

        writer.endObject()
    }
}
