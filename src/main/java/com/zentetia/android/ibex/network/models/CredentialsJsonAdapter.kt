/*
 * Reads and writes Credentials as a JSON object with string fields email and password. fromJson
 * tracks in a bit mask which properties were actually read. It passes that mask and the values to
 * the defaults-aware constructor, which is looked up by reflection once and cached in
 * constructorRef. toJson writes both fields every time.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<Credentials>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "email")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads racing
     * here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Credentials>? = null

    override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(")
            .append("Credentials").append(')').toString()

    override fun fromJson(reader: JsonReader): Credentials {
        var email: String? = null
        var password: String? = null
        // A set bit marks a property that was not read, so the constructor applies its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("email", "email", reader)
                    // Clears bit 0 for email; a body holding only email leaves mask0 at -2, so the
                    // constructor applies the default for password alone.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("password", "password", reader)
                    // Clears bit 1 for password; when both fields are read, mask0 ends at -4 and
                    // no defaults are applied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Argument order must match the looked-up signature: email, password, the int mask, then
        // the marker, which is passed as null.
        val localConstructor: Constructor<Credentials> = this.constructorRef
                ?: Credentials::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(
                email,
                password,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Credentials?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
