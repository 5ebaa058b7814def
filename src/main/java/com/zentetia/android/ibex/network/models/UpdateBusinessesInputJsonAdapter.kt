/*
 * Converts UpdateBusinessesInput to and from a JSON object with the keys connect and disconnect.
 * One nullable list-of-strings adapter from the given Moshi reads and writes both. fromJson clears
 * a mask bit for each key seen, then calls either the plain constructor or a cached
 * default-argument constructor. toJson writes both keys every time.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateBusinessesInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateBusinessesInput>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("connect", "disconnect")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "connect")

    @Volatile
    private var constructorRef: Constructor<UpdateBusinessesInput>? = null

    /**
     * The capacity of 43 equals the label length: 21 prefix characters, 21 for the class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdateBusinessesInput").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateBusinessesInput {
        var connect: List<String>? = null
        var disconnect: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is allowed here and still counts as present, clearing the bit.
                    connect = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    disconnect = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means both keys came in. With only connect present the mask is
        // 0xfffffffe, and the default path gives disconnect its declared default of null, the same
        // value the local variable already holds.
        if (mask0 == 0xfffffffc.toInt()) {
            return UpdateBusinessesInput(
                connect = connect,
                disconnect = disconnect
            )
        } else {
            val localConstructor: Constructor<UpdateBusinessesInput> =
                this.constructorRef ?:
                UpdateBusinessesInput::class.java.getDeclaredConstructor(List::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                connect,
                disconnect,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateBusinessesInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connect")
        // Null lists go to the nullable adapter, and the writer's serializeNulls setting decides
        // whether such a key is emitted.
        nullableListOfStringAdapter.toJson(writer, value_.connect)

        writer.name("disconnect")
        nullableListOfStringAdapter.toJson(writer, value_.disconnect)

        writer.endObject()
    }
}
