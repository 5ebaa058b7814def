/*
 * Converts ServerResponse to and from JSON objects with the keys code, name, message and details.
 * Reading matches each key against a fixed option table and records in a bit mask which keys
 * appeared. It then builds the object directly or through the reflective defaults constructor, so
 * absent keys get their declared defaults. Writing always emits all four keys in a fixed order.
 * The reflective constructor is looked up once and cached across calls.
 */
package com.zentetia.android.ibex.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ServerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServerResponse>() {
    /**
     * The indices 0 to 3 that selectName returns follow this order and pick the branches in
     * fromJson; unknown names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "message",
            "details")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    /**
     * Cache for the defaults constructor; concurrent first reads may each look it up, and either
     * result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ServerResponse>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ServerResponse").append(')') }

    override fun fromJson(reader: JsonReader): ServerResponse {
        var code: Int? = 0
        var name: String? = null
        var message: String? = null
        var details: String? = null
        // Starts with every bit set, and reading key i clears bit i. For example, only code and
        // message give 0xfffffffa, which leaves the bits for name and details set so those take
        // their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A code that is present but null throws, while an absent code just keeps its
                    // default.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    details = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals ~0xF exactly when all four keys were read.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are provided, evaluate the constructor directly.
            return ServerResponse(
                code = code!!,
                name = name,
                message = message,
                details = details
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ServerResponse> = this.constructorRef ?:
                    ServerResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The mask and a null marker fill the constructor's extra parameters, and each low bit
            // that is still set selects that parameter's default.
            return localConstructor.newInstance(
                code,
                name,
                message,
                details,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ServerResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
