/*
 * Reads and writes ForgotPasswordInput as a JSON object with one "email" field. fromJson skips
 * unknown names, rejects a null email, and tracks in a bit mask whether email was seen. The
 * reflected constructor uses that mask to apply the default when email was missing. toJson writes
 * the field every time.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ForgotPasswordInputJsonAdapter(moshi: Moshi) : JsonAdapter<ForgotPasswordInput>() {

    /**
     * selectName returns 0 for "email" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<ForgotPasswordInput>? = null

    override fun toString(): String {
        // 41 is the exact length of the result: 21 prefix characters, 19 for the class name, and
        // the closing parenthesis.
        val builder = StringBuilder(MASK_1)
        builder.append("GeneratedJsonAdapter(")
        val name = "ForgotPasswordInput"
        builder.append(name)
        builder.append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): ForgotPasswordInput {
        var email: String? = null
        var maskLocal: Int = DEFAULT_CONSTRUCTOR_MASK
        // Starts at -1 with all bits set, and clearing bit 0 marks email as present. For {}, the
        // mask stays -1 and email takes its default. For {"email":"x"}, the mask becomes -2.
        var mask0: Int = maskLocal
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated "email" overwrites the earlier value, while an explicit null
                    // throws instead.
                    email = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("email", "email", reader)
                    maskLocal = mask0
                    mask0 = maskLocal and -2
                }
            }
        }

        reader.endObject()

        // The synthetic constructor applies defaults for every property whose mask bit is still set
        val constructorRef: Constructor<ForgotPasswordInput> = this.constructorRef
            ?: ForgotPasswordInput::class.java.getDeclaredConstructor(
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // email is null here only when its bit is still set, and in that case the constructor
        // substitutes the default.
        return constructorRef.newInstance(email, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ForgotPasswordInput?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    companion object {

        private const val MASK_1: Int = 41

        private const val DEFAULT_CONSTRUCTOR_MASK: Int = -1
    }
}
