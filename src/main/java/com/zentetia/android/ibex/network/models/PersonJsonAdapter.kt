/*
 * Converts a Person to and from a JSON object with keys id, name, email and is_anonymous. fromJson
 * reads each known key with the matching Moshi adapter and clears one mask bit per key seen. It
 * calls the constructor directly only when all four keys appeared; otherwise a cached, reflected
 * Kotlin defaults constructor fills each unseen parameter from its declared default. fromCache is
 * never read or written, so a parsed Person always has it false.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonJsonAdapter(moshi: Moshi) : JsonAdapter<Person>() {
    /**
     * Indices 0 to 3 here match the when branches below, and each index i maps to bit 1 shl i in
     * mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email", "is_anonymous")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAnonymous")

    @Volatile
    private var constructorRef: Constructor<Person>? = null

    override fun toString(): String {
        val s = StringBuilder(28).append("GeneratedJsonAdapter(Person)" as CharSequence)
        return s.toString()
    }

    override fun fromJson(reader: JsonReader): Person {
        var id: String? = null
        var name: String? = null
        var email: String? = null
        var isAnonymous: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val s = reader.selectName(options).let { if (it != -1) it else { reader.skipName(); reader.skipValue(); return@let it } }
            when (s) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for id or is_anonymous throws. A missing id instead leaves bit 0
                    // set and yields the default empty string.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    isAnonymous = booleanAdapter.fromJson(reader)
                    if (isAnonymous == null) {
                        throw Util.unexpectedNull("isAnonymous", "is_anonymous", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }

                else -> {
                }

            }
        }
        reader.endObject()
        // Clearing bits 0 to 3 of -1 gives -16. A payload without is_anonymous ends at -8 and
        // takes the reflective path, where the still-set bit 3 makes isAnonymous default to true,
        // ignoring the local false.
        return if (mask0 == -16) {
            Person(
                id = id as String,
                name = name,
                email = email,
                isAnonymous = isAnonymous as Boolean
            )
        } else {
            val localConstructor = constructorRef ?:
                Person::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                name,
                email,
                isAnonymous,
                false,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Person?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("is_anonymous")
        booleanAdapter.toJson(writer, value.isAnonymous)
        writer.endObject()
    }
}
