/*
 * Maps GooglePlusCode to and from a JSON object with the string keys compound_code and
 * global_code. fromJson reads both through one shared string delegate and records in mask0 which
 * keys appeared. It uses the plain constructor only when both did; otherwise a reflectively found
 * defaults constructor leaves the missing codes as "". toJson writes both keys in order.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GooglePlusCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GooglePlusCode>() {
    private val options: JsonReader.Options = JsonReader.Options.of("compound_code", "global_code")

    /**
     * One delegate serves both keys, though it is created with only compound_code as its name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "compound_code")

    @Volatile
    private var constructorRef: Constructor<GooglePlusCode>? = null

    /**
     * 36 is the exact length of the built text.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("GooglePlusCode").append(')')
    }

    override fun fromJson(reader: JsonReader): GooglePlusCode? {
        var compound_code: String? = null
        var global_code: String? = null
        // Bit 0 stands for compound_code and bit 1 for global_code; the bit is cleared once a
        // value is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws here rather than taking the "" default.
                    compound_code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("compound_code", "compound_code", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    global_code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("global_code", "global_code", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: both keys present gives -1 and ~1 and ~2 = 0xFFFFFFFC, so the !! calls follow
        // real assignments.
        if (mask0 == 0b11111111_11111111_11111111_11111100.toInt()) {
            return GooglePlusCode(compound_code!!, global_code!!)
        } else {
            // Example: only global_code present leaves 0xFFFFFFFD, so compound_code gets its ""
            // default; {} keeps -1, and both become "".
            val localConstructor: Constructor<GooglePlusCode> = this.constructorRef ?: GooglePlusCode::class.java.
            getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(compound_code, global_code, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GooglePlusCode?) {
        // Callers must wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("compound_code")
        stringAdapter.toJson(writer, value_.compound_code)
        writer.name("global_code")
        stringAdapter.toJson(writer, value_.global_code)
        writer.endObject()
    }
}
