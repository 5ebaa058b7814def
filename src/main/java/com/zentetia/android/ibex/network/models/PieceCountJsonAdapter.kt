/*
 * Converts PieceCount to and from a JSON object with the float keys from and to. fromJson skips
 * unknown keys and clears one mask bit for each known key it sees. When both keys were seen it
 * calls the constructor directly; otherwise it calls the reflected defaults constructor cached in
 * constructorRef. toJson always writes both keys, in the order from, to.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PieceCountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PieceCount>() {
    /**
     * The key order sets selectName's result: 0 for from, 1 for to, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "from")

    @Volatile
    private var constructorRef: Constructor<PieceCount>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PieceCount").append(')')
    }

    override fun fromJson(reader: JsonReader): PieceCount {
        var from: Float? = 0f
        var to: Float? = 0f
        // Every bit starts set; a bit still set at the end marks that parameter as absent, so it
        // takes its Kotlin default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for from fails instead of falling back to the default, and a
                    // repeated key overwrites the earlier value.
                    from = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    to = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 gives -4, so this branch runs only when both keys were
        // read. For example, with only from present the mask is -2, so to gets its default 0f.
        if (mask0 == -4) {
            return PieceCount(
                from!!,
                to!!
            )
        } else {
            val localConstructor: Constructor<PieceCount>? = constructorRef
            // The lookup runs once and is then reused; if two threads race, each repeats the
            // lookup and stores the same constructor.
            val constructor = localConstructor ?: PieceCount::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also { constructorRef = it }
            return constructor.newInstance(from, to, mask0, /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PieceCount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        floatAdapter.toJson(writer, value.from)
        writer.name("to")
        floatAdapter.toJson(writer, value.to)
        writer.endObject()
    }
}
