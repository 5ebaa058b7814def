/*
 * Converts FeatureLabel to and from a JSON object with "key" and "value" fields. fromJson reads
 * the fields in any order and records in a bit mask which ones appeared. It then builds the object
 * through a reflected constructor that fills in defaults for the missing fields. toJson always
 * writes both fields in a fixed order.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureLabelJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureLabel>() {

    /**
     * The name order sets what selectName returns: 0 for "key", 1 for "value", and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "key")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<FeatureLabel>? = null

    override fun toString(): String {
        // 34 is the exact length of the result: 21 prefix characters, 12 for the class name, and
        // the closing parenthesis.
        val builder = StringBuilder(MASK_1)
        builder.append("GeneratedJsonAdapter(")
        val name = "FeatureLabel"
        builder.append(name)
        builder.append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): FeatureLabel {
        var key: String? = null
        var value: Float = 0f
        // Every bit starts set, meaning "use the default", and reading a field clears its bit. For
        // example, {"value": 2.5} ends with mask0 = -3, so bit 0 stays set and key gets its
        // default.
        var maskLocal: Int = DEFAULT_CONSTRUCTOR_MASK
        var mask0: Int = maskLocal
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of being stored, and a repeated
                    // "key" overwrites the earlier one.
                    key = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("key", "key", reader)
                    maskLocal = mask0
                    mask0 = maskLocal and -2
                }
                1 -> {
                    value = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("value_", "value", reader)
                    maskLocal = mask0
                    mask0 = maskLocal and -3
                }
            }
        }

        reader.endObject()

        // The synthetic constructor applies defaults for every property whose mask bit is still set
        val constructorRef: Constructor<FeatureLabel> = this.constructorRef
            ?: FeatureLabel::class.java.getDeclaredConstructor(
                String::class.java,
                Float::class.javaPrimitiveType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. If "value" was absent, the placeholder 0f
        // is passed, but its set bit makes the constructor ignore it.
        return constructorRef.newInstance(key, value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: FeatureLabel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        floatAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    companion object {

        private const val MASK_1: Int = 34

        private const val DEFAULT_CONSTRUCTOR_MASK: Int = -1
    }
}
