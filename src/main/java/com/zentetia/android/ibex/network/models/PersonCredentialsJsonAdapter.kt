/*
 * Converts PersonCredentials to and from JSON, with the credentials value under the key
 * "emailAndPassword" and allowed to be null. fromJson tracks in a bit mask whether that key was
 * seen. If it was, fromJson calls the constructor directly; otherwise it calls a reflected Kotlin
 * defaults constructor, cached in constructorRef, so the declared default applies.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<PersonCredentials>() {
    private val options: JsonReader.Options = JsonReader.Options.of("emailAndPassword")

    private val nullableCredentialsAdapter: JsonAdapter<Credentials?> = moshi.adapter(Credentials::class.java, emptySet(), "credentials")

    @Volatile
    private var constructorRef: Constructor<PersonCredentials>? = null

    override fun toString(): String {
        val s = StringBuilder(39).append("GeneratedJsonAdapter(PersonCredentials)" as CharSequence)
        return s.toString()
    }

    override fun fromJson(reader: JsonReader): PersonCredentials {
        var credentials: Credentials? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val s = reader.selectName(options).let { if (it != -1) it else { reader.skipName(); reader.skipValue(); return@let it } }
            when (s) {
                0 -> {
                    credentials = nullableCredentialsAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value is null, so an explicit null stays
                    // null instead of taking the default.
                    mask0 = mask0 and 1.inv()
                }

                else -> {
                    // Do nothing
                }

            }
        }
        reader.endObject()
        // Clearing bit 0 of -1 gives -2, which is the case where the key was present.
        return if (mask0 == -2) {
            PersonCredentials(
                credentials = credentials
            )
        } else {
            // Threads racing here may each look the constructor up; they all store the same
            // constructor, and later calls reuse it.
            val localConstructor = constructorRef ?:
                PersonCredentials::class.java.getDeclaredConstructor(Credentials::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                credentials,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PersonCredentials?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("emailAndPassword")
        nullableCredentialsAdapter.toJson(writer, value.credentials)
        writer.endObject()
    }
}
