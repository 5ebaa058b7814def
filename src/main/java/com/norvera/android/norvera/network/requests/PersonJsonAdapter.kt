/*
 * Converts JSON objects to and from Person, mapping "is_anonymous" to isAnonymous and never
 * reading or writing fromCache. fromJson collects each known key into a local and clears one mask
 * bit per key present. It passes the locals and the mask to Person's default-argument constructor,
 * which substitutes the declared defaults for absent keys. Unknown keys are skipped, and the
 * constructor is looked up once and cached.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonJsonAdapter(moshi: Moshi) : JsonAdapter<Person>() {
    /**
     * The indexes (id 0, name 1, email 2, is_anonymous 3) match both the when branches and the
     * mask bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email",
            "is_anonymous")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isAnonymous")

    @Volatile
    private var constructorRef: Constructor<Person>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Person"})"

    override fun fromJson(reader: JsonReader): Person {
        var id: String? = null
        var name: String? = null
        var email: String? = null
        // Starting at false does not make false the default. If the key is missing, bit 3 stays
        // set and the constructor uses Person's default of true.
        var isAnonymous: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // When present, id must be a non-null string. When absent, its default empty
                    // string is used.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isAnonymous = booleanAdapter.fromJson(reader)
                    if (isAnonymous == null) {
                        // The error names the Kotlin property first and the JSON key second.
                        throw Util.unexpectedNull("isAnonymous", "is_anonymous", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Person> = this.constructorRef ?:
                Person::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // fromCache is passed as false, but bit 4 is never cleared, so the declared default is
        // used. Example: {"id":"a","name":null} leaves mask0 at 0xfffffffc, which gives email
        // null, isAnonymous true and fromCache false.
        return localConstructor.newInstance(
            id,
            name,
            email,
            isAnonymous,
            /* fromCache */ false,
            mask0,
            null
        )
    }

    /**
     * Writes the four JSON keys in declaration order. fromCache is not written, so it comes back
     * false after a round trip through this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Person?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("is_anonymous")
        booleanAdapter.toJson(writer, value_.isAnonymous)
        writer.endObject()
    }
}
