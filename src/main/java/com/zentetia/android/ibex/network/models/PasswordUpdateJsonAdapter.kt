/*
 * Reads and writes a PasswordUpdate as a JSON object with keys "old" and "new", using Moshi's
 * String adapter for each value. fromJson records in a bit mask which keys appeared. It builds the
 * object directly when both did, and otherwise calls a reflected Kotlin defaults constructor that
 * is looked up once and cached in constructorRef. toJson writes both keys in a fixed order.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PasswordUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordUpdate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("old", "new")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "old")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "new")

    @Volatile
    private var constructorRef: Constructor<PasswordUpdate>? = null

    override fun toString(): String {
        val s = StringBuilder(36).append("GeneratedJsonAdapter(PasswordUpdate)" as CharSequence)
        return s.toString()
    }

    override fun fromJson(reader: JsonReader): PasswordUpdate {
        var old: String? = null
        var new: String? = null
        // Every bit starts set. Bit 0 is cleared when "old" is read and bit 1 when "new" is read,
        // so a bit that is still set marks a parameter that takes its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val s = reader.selectName(options).let { if (it != -1) it else { reader.skipName(); reader.skipValue(); return@let it } }
            when (s) {
                0 -> {
                    old = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    new = stringAdapter.fromJson(reader)
                    // An explicit JSON null for "new" is rejected here, while an absent key just
                    // leaves bit 1 set.
                    if (new == null) {
                        throw Util.unexpectedNull("new", "new", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }

                else -> {
                    // Do nothing
                }

            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 of -1 gives -4, so this branch runs only when both keys were
        // present.
        return if (mask0 == -4) {
            PasswordUpdate(
                old = old,
                new = new as String
            )
        } else {
            val localConstructor = constructorRef ?:
                PasswordUpdate::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                old,
                new,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PasswordUpdate?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("old")
        nullableStringAdapter.toJson(writer, value.old)
        writer.name("new")
        stringAdapter.toJson(writer, value.new)
        writer.endObject()
    }
}
