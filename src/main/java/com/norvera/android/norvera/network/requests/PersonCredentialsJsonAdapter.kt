/*
 * Converts a JSON object whose only known key is "emailAndPassword" to and from PersonCredentials.
 * fromJson reads that key through a nullable Credentials adapter and tracks its presence in one
 * mask bit. It then builds the result with a constructor that accepts the mask, which is looked up
 * once and cached. toJson passes the credentials, null or not, to the same nullable adapter.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<PersonCredentials>() {
    private val options: JsonReader.Options = JsonReader.Options.of("emailAndPassword")

    private val nullableCredentialsAdapter: JsonAdapter<Credentials?> =
            moshi.adapter(Credentials::class.java, emptySet(), "credentials")

    @Volatile
    private var constructorRef: Constructor<PersonCredentials>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PersonCredentials"})"

    override fun fromJson(reader: JsonReader): PersonCredentials {
        var credentials: Credentials? = null
        // Bit 0 is cleared when the key is read. An absent key leaves the bit set, so the
        // constructor's default of null applies. "emailAndPassword": null clears the bit and
        // passes null explicitly, so both cases give null credentials.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    credentials = nullableCredentialsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<PersonCredentials> = this.constructorRef ?:
                PersonCredentials::class.java.getDeclaredConstructor(Credentials::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The mask decides which arguments the constructor replaces with their defaults. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(credentials, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PersonCredentials?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emailAndPassword")
        nullableCredentialsAdapter.toJson(writer, value_.credentials)
        writer.endObject()
    }
}
