/*
 * Converts GoogleAddressComponents to and from JSON with Moshi. fromJson reads types, long_name
 * and short_name through a list adapter and one shared string adapter, and it throws on an
 * explicit null for any of them. It marks each key it sees in a bit mask. If all three were
 * present it calls the constructor directly; otherwise the cached default-arguments constructor
 * fills the missing ones with the model's empty defaults. toJson writes all three keys in a fixed
 * order.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleAddressComponentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoogleAddressComponents>() {
    private val options: JsonReader.Options = JsonReader.Options.of("types", "long_name",
        "short_name")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "types")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "long_name")

    override fun toString(): String = "GeneratedJsonAdapter(${"GoogleAddressComponents"})"

    override fun fromJson(reader: JsonReader): GoogleAddressComponents {
        var types: List<String>? = null
        var longName: String? = null
        var shortName: String? = null
        // Bits 0, 1 and 2 are cleared for types, long_name and short_name; a repeated key clears
        // its bit again and the last value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    types = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("types_", "types", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    longName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("long_name", "long_name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    shortName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("short_name", "short_name", reader)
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
        // 0xfffffff8 is all three bits cleared, and each bit is cleared only after a non-null
        // value is stored, so the !! assertions below hold.
        return if (mask0 == 0xfffffff8.toInt()) {
            GoogleAddressComponents(
                types = types!!,
                long_name = longName!!,
                short_name = shortName!!
            )
        } else {
            // For {"types":["route"]} the mask ends as 0xfffffffe, so this constructor builds the
            // object with long_name and short_name as empty strings.
            val localConstructor = constructorRef ?:
                    GoogleAddressComponents::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(types, longName, shortName, mask0, null)
        }
    }

    // The generated constructor is cached to avoid reflection lookup on each instantiation
    @Volatile
    private var constructorRef: Constructor<GoogleAddressComponents>? = null

    override fun toJson(writer: JsonWriter, value: GoogleAddressComponents?) {
        // Null is refused rather than written; callers that need null support wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("types")
        listOfStringAdapter.toJson(writer, value.types)
        writer.name("long_name")
        stringAdapter.toJson(writer, value.long_name)
        writer.name("short_name")
        stringAdapter.toJson(writer, value.short_name)
        writer.endObject()
    }
}
