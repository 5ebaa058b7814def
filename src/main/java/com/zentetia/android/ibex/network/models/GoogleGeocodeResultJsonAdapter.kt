/*
 * Reads and writes GoogleGeocodeResult as a JSON object with formatted_address and
 * address_components. fromJson clears one mask0 bit for each key found. It calls the plain
 * constructor when both keys were seen; otherwise a reflectively cached defaults constructor fills
 * the missing ones with "" or emptyList(). toJson emits both keys in order.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleGeocodeResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GoogleGeocodeResult>() {
    /**
     * Index 0 is formatted_address and 1 is address_components, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formatted_address", "address_components")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "formatted_address")

    private val listOfGoogleAddressComponentsAdapter: JsonAdapter<List<GoogleAddressComponents>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GoogleAddressComponents::class.java),
            emptySet(), "address_components")

    @Volatile
    private var constructorRef: Constructor<GoogleGeocodeResult>? = null

    /**
     * 41 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GoogleGeocodeResult").append(')')
    }

    override fun fromJson(reader: JsonReader): GoogleGeocodeResult? {
        var formatted_address: String? = null
        var address_components: List<GoogleAddressComponents>? = null
        // Bit 0 marks formatted_address as read and bit 1 address_components; a bit still set
        // means the default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws instead of falling back to the default, because the
                    // bit is cleared only after a non-null value.
                    formatted_address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formatted_address", "formatted_address", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    address_components = listOfGoogleAddressComponentsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("address_components", "address_components", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading both keys gives -1 and ~1 and ~2 = 0xFFFFFFFC, and both !! rest on
        // those assignments.
        if (mask0 == 0b11111111_11111111_11111111_11111100.toInt()) {
            return GoogleGeocodeResult(formatted_address!!, address_components!!)
        } else {
            // Example: reading only formatted_address leaves 0xFFFFFFFE, so address_components
            // becomes an empty list; {} keeps -1, and both fields take their defaults.
            val localConstructor: Constructor<GoogleGeocodeResult> = this.constructorRef ?:
                    GoogleGeocodeResult::
                    class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(formatted_address, address_components, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoogleGeocodeResult?) {
        // Callers must wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formatted_address")
        stringAdapter.toJson(writer, value_.formatted_address)
        writer.name("address_components")
        listOfGoogleAddressComponentsAdapter.toJson(writer, value_.address_components)
        writer.endObject()
    }
}
