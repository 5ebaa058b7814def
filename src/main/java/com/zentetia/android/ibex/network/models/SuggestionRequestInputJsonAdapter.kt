/*
 * Reads and writes SuggestionRequestInput as a JSON object with the keys query, locale_code,
 * match_query_case, types and geohash, handing each value to an adapter taken from the given
 * Moshi. fromJson records in a bit mask which keys appeared. It then calls either the plain
 * constructor or a default-argument constructor that is found by reflection and cached in
 * constructorRef. toJson writes all five keys in a fixed order.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SuggestionRequestInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestionRequestInput>() {
    /**
     * The position of each name here is the branch number selectName returns in fromJson, so the
     * two orders must match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "locale_code",
            "match_query_case", "types", "geohash")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "query")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType
            , emptySet(), "matchQueryCase")

    private val listOfTypeaheadTypesAdapter: JsonAdapter<List<TypeaheadTypes>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TypeaheadTypes::class.java),
            emptySet(), "types")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "geohash")

    /**
     * Threads racing on the first lookup all store the same constructor, and volatile makes the
     * cached reference visible to the other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SuggestionRequestInput>? = null

    /**
     * The capacity of 44 is the label's exact length: 21 prefix characters, 22 for the class name
     * and 1 parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SuggestionRequestInput").append(')')
    }

    override fun fromJson(reader: JsonReader): SuggestionRequestInput {
        var query: String? = null
        var locale: String? = null
        // This starts as false, not null, because the reflective path passes it to a primitive
        // boolean parameter and a null there would make newInstance throw. When the key is absent,
        // the mask makes the constructor ignore this placeholder.
        var matchQueryCase: Boolean? = false
        var types: List<TypeaheadTypes>? = null
        var geohash: String? = null
        // Every bit starts set, and each key seen clears its own bit (query 0x1 through geohash
        // 0x10), so a bit still set means that key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    query = stringAdapter.fromJson(reader) ?: throw unexpectedNull("query", "query",
                            reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    locale = stringAdapter.fromJson(reader) ?: throw unexpectedNull("locale", "locale_code",
                            reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    matchQueryCase = booleanAdapter.fromJson(reader) ?: throw
                    unexpectedNull("matchQueryCase", "match_query_case", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    types = listOfTypeaheadTypesAdapter.fromJson(reader) ?: throw unexpectedNull("types_",
                            "types", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // Unlike the other keys, an explicit null is accepted here and still clears
                    // the bit, so it overrides the constructor default.
                    geohash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five low bits were cleared. If only query and types came, the mask
        // is 0xfffffff6 and the else branch runs instead.
        if (mask0 == 0xffffffe0.toInt()) {
            return SuggestionRequestInput(
                query = query as String,
                locale = locale as String,
                matchQueryCase = matchQueryCase as Boolean,
                types = types as List<TypeaheadTypes>,
                geohash = geohash
            )
        } else {
            // Looks up the constructor that takes the five values, an int mask and the marker
            // type. In the example above, the set bits make locale, matchQueryCase and geohash
            // take their declared defaults.
            val localConstructor: Constructor<SuggestionRequestInput> = this.constructorRef ?:
            SuggestionRequestInput::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                query,
                locale,
                matchQueryCase,
                types,
                geohash,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SuggestionRequestInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)

        writer.name("locale_code")
        stringAdapter.toJson(writer, value_.locale)

        writer.name("match_query_case")
        booleanAdapter.toJson(writer, value_.matchQueryCase)

        writer.name("types")
        listOfTypeaheadTypesAdapter.toJson(writer, value_.types)

        writer.name("geohash")
        // A null geohash goes to the nullable adapter, and the writer's serializeNulls setting
        // decides whether the key is emitted.
        nullableStringAdapter.toJson(writer, value_.geohash)

        writer.endObject()
    }
}
