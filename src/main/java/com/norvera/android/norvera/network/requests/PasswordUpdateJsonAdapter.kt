/*
 * Converts between JSON objects with the keys "old" and "new" and PasswordUpdate values. fromJson
 * reads each key into a local, records which keys were present in a bitmask, then builds the
 * object through a constructor found by reflection that also takes that mask. toJson writes both
 * keys back in a fixed order. Every call on one instance shares the options, the adapters and the
 * cached constructor.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PasswordUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordUpdate>() {
    /**
     * The positions matter because selectName returns 0 for "old" and 1 for "new", and the
     * branches in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("old", "new")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "old")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "new")

    /**
     * This is filled on the first fromJson call and is volatile so that other threads see it. If
     * two threads race, the lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<PasswordUpdate>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PasswordUpdate"})"

    override fun fromJson(reader: JsonReader): PasswordUpdate {
        var old: String? = null
        var `new`: String? = null
        // All bits start set, and each key that is read clears its own bit (bit 0 for "old", bit 1
        // for "new"). Example: when only "new" is present the mask ends as 0xfffffffd.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    old = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null for "new" is rejected here, while "old" is allowed to be null.
                    `new` = stringAdapter.fromJson(reader)
                    if (`new` == null) {
                        throw Util.unexpectedNull("new", "new", reader)
                    }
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
        val localConstructor: Constructor<PasswordUpdate> = this.constructorRef ?:
                PasswordUpdate::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(old, `new`, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PasswordUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("old")
        nullableStringAdapter.toJson(writer, value_.old)
        writer.name("new")
        stringAdapter.toJson(writer, value_.new)
        writer.endObject()
    }
}
