/*
 * Converts ServerResponse to and from a JSON object with the keys code, name, message and details.
 * An int adapter handles code and a nullable-string adapter handles the other three. fromJson
 * reads the keys in any order into locals and records which ones were present in a bitmask. It
 * then builds the instance through a cached reflective constructor that takes that mask, so absent
 * fields get the class's Kotlin defaults. toJson writes all four keys in a fixed order.
 */
package com.norvera.android.norvera.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServerResponse>() {
    /**
     * The order of these keys fixes the indices selectName returns below: 0 code, 1 name, 2
     * message, 3 details.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "message", "details")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<ServerResponse>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ServerResponse").append(')') }

    override fun fromJson(reader: JsonReader): ServerResponse {
        var code: kotlin.Int? = 0
        var name: kotlin.String? = null
        var message: kotlin.String? = null
        var details: kotlin.String? = null
        // Starts with every bit set, and clearing bit n marks parameter n as supplied; for
        // example, if only code and message arrive, the low bits end as 1010, so name and details
        // fall back to their defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code throws JsonDataException rather than being stored, because
                // the int adapter is not null-tolerant.
                0 -> {
                    // code
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // name
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // message
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // details
                    details = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unrecognised key is discarded so the loop can move on to the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Looks up the synthetic defaults constructor: the four declared parameters, then the
            // int mask and the DefaultConstructorMarker type.
            localConstructor = ServerResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(
            code,
            name,
            message,
            details,
            mask,
            /*DefaultConstructorMarker*/null
        )
    }

    override fun toJson(writer: JsonWriter, value: ServerResponse?) {
        // Null is refused here; callers that need nulls must use the nullSafe() wrapper of this
        // adapter.
        if (value == null) { throw
            NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value.details)
        writer.endObject()
    }
}
