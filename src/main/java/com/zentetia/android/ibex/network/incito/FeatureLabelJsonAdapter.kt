/*
 * Converts FeatureLabel to and from JSON objects with the keys key and value. Reading skips
 * unknown names, rejects explicit nulls and tracks in a bit mask which of the two keys appeared.
 * When both are present the constructor is called directly; otherwise the cached reflective
 * defaults constructor fills the gaps. Writing always emits both keys.
 */
package com.zentetia.android.ibex.network.incito

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class FeatureLabelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureLabel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "key")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType,
            emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<FeatureLabel>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FeatureLabel").append(')') }

    override fun fromJson(reader: JsonReader): FeatureLabel {
        var key: String? = null
        // value_ starts at 0f only as a placeholder; when its mask bit stays set, the constructor
        // ignores it and uses the declared default.
        var value_: Float? = 0f
        // Bit 1 marks key as unread and bit 2 marks value as unread; both start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
                            "key", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit null throws because value is a non-null Float.
                    value_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                            "value", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared. For example, JSON with only key leaves the
        // mask at 0xfffffffe, so the else branch defaults value to 0f.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are provided, evaluate the constructor directly.
            return FeatureLabel(
                key = key!!,
                value = value_!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<FeatureLabel> = this.constructorRef ?:
                    FeatureLabel::class.java.getDeclaredConstructor(String::class.java,
                    Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask's set bits tell the defaults constructor which arguments to replace, and
            // the trailing null fills its marker parameter.
            return localConstructor.newInstance(
                key,
                value_,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: FeatureLabel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        floatAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
