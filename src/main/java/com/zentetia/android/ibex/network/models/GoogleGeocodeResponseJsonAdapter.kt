/*
 * Converts a geocode response between JSON and GoogleGeocodeResponse with Moshi. fromJson reads
 * each key once and matches it against options by index. It passes the value to the delegate
 * adapter built at construction and notes in mask0 whether results appeared. When the object
 * closes, the plain constructor is used if results was seen; otherwise the cached defaults
 * constructor is found by reflection and called with the mask. toJson writes the four keys in a
 * fixed order through the same delegates.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleGeocodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoogleGeocodeResponse>() {
    /**
     * The index order sets the when branches in fromJson: status 0, error_message 1, results 2,
     * plus_code 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "error_message", "results", "plus_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "error_message")

    private val listOfGoogleGeocodeResultAdapter:
            JsonAdapter<List<GoogleGeocodeResult>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            GoogleGeocodeResult::class.java), emptySet(), "results")

    private val nullableGooglePlusCodeAdapter: JsonAdapter<GooglePlusCode?> =
            moshi.adapter<GooglePlusCode?>(GooglePlusCode::class.java, emptySet(),
            "plus_code")

    @Volatile
    private var constructorRef: Constructor<GoogleGeocodeResponse>? = null

    /**
     * 43 is the exact length of the built text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GoogleGeocodeResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GoogleGeocodeResponse? {
        var status: String? = null
        var error_message: String? = null
        var results: List<GoogleGeocodeResult>? = null
        var plus_code: GooglePlusCode? = null

        // All bits start set, and only bit 2 (value 4, the third constructor parameter, results)
        // is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here; a missing status is reported later by
                    // missingProperty.
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }
                1 -> {
                    error_message = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // With a repeated key, the last value read wins.
                    results = listOfGoogleGeocodeResultAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("results", "results", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    plus_code = nullableGooglePlusCodeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Consuming both name and value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with results read, mask0 is -1 and ~4 = 0xFFFFFFFB, so this branch runs, and
        // results!! holds because the bit is cleared only after a non-null assignment.
        return if (mask0 == 0b11111111_11111111_11111111_11111011.toInt()) {
            GoogleGeocodeResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                error_message = error_message,
                results = results!!,
                plus_code = plus_code
            )
        } else {
            // Example: {"status":"OK"} leaves mask0 at -1, and the set bit 2 makes the constructor
            // use results' declared default.
            val localConstructor: Constructor<GoogleGeocodeResponse> = this.constructorRef ?:
                    GoogleGeocodeResponse::
                    class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            List::class.java, GooglePlusCode::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    status ?: throw Util.missingProperty("status", "status", reader),
                    error_message,
                    results,
                    plus_code,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GoogleGeocodeResponse?) {
        // Callers must wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The writer receives every name, including error_message and plus_code when they are
        // null.
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value_.error_message)
        writer.name("results")
        listOfGoogleGeocodeResultAdapter.toJson(writer, value_.results)
        writer.name("plus_code")
        nullableGooglePlusCodeAdapter.toJson(writer, value_.plus_code)
        writer.endObject()
    }
}
