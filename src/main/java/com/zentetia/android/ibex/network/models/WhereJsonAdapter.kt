/*
 * Converts Where objects to and from JSON with Moshi, mapping the snake_case keys in options to
 * Where's seven properties. fromJson reads each known key through a delegate adapter for its type
 * and clears one mask bit per key it reads. If every key was read, it calls Where's constructor
 * directly; otherwise it passes the mask to Where's Kotlin default-arguments constructor, found
 * once by reflection and cached in constructorRef, so absent keys take Where's own defaults.
 * toJson writes all seven keys in a fixed order.
 */
package com.zentetia.android.ibex.network.models

import com.zentetia.android.ibex.model.PriceFilter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WhereJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Where>() {
    /**
     * The position of each name is the index selectName returns, so it must stay in step with the
     * when branches in fromJson and with the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("term", "max_radius",
        "business_ids", "local_business_ids", "publication_ids", "include_upcoming", "price_range")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "term")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "maxRadius")
    /**
     * One adapter serves all three id-list properties because they share the type List<String>?.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "businessIds")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "includeUpcoming")
    private val nullablePriceFilterAdapter: JsonAdapter<PriceFilter?> =
        moshi.adapter(PriceFilter::class.java, emptySet(), "priceRange")

    /**
     * Volatile so a constructor stored by one thread is visible to others; if two threads race,
     * both look up the same constructor, so the lost write does no harm.
     */
    @Volatile
    private var constructorRef: Constructor<Where>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Where").append(')') }

    override fun fromJson(reader: JsonReader): Where {
        var term: String? = null
        var maxRadius: Int? = null
        var businessIds: List<String>? = null
        var localBusinessIds: List<String>? = null
        var publicationIds: List<String>? = null
        var includeUpcoming: Boolean? = false
        var priceRange: PriceFilter? = null
        // Bit n (0 to 6) stays set until the key at options index n is read; a set bit tells the
        // default-arguments constructor to use Where's default for that parameter.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    term = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    maxRadius = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    businessIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    localBusinessIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    publicationIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    // Unlike the other keys, a JSON null here is an error, thrown as a
                    // JsonDataException that names both the property and the JSON key.
                    includeUpcoming = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("includeUpcoming", "include_upcoming", reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    priceRange = nullablePriceFilterAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
            }
        }
        reader.endObject()
        // -128 is -1 with bits 0 to 6 cleared, so this path runs only when all seven keys
        // appeared; the !! cannot fail here because case 5 either assigns a non-null value or
        // throws.
        if (mask0 == -128) {
            return Where(
                term = term,
                maxRadius = maxRadius,
                businessIds = businessIds,
                localBusinessIds = localBusinessIds,
                publicationIds = publicationIds,
                includeUpcoming = includeUpcoming!!,
                priceRange = priceRange
            )
        }
        // Example: a body with only term and include_upcoming clears bits 0 and 5, giving mask0 =
        // -1 & ~1 & ~32 = -34, so the other five parameters take their defaults. The parameter
        // types must match Where's declaration exactly, followed by the int mask and the marker.
        val localConstructor: Constructor<Where> = this.constructorRef ?:
                Where::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
                        List::class.java, List::class.java, List::class.java, Boolean::class.java,
                        PriceFilter::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The constructor ignores the values of unread keys because their mask bits are set; the
        // final null fills the marker parameter.
        return localConstructor.newInstance(
            term,
            maxRadius,
            businessIds,
            localBusinessIds,
            publicationIds,
            includeUpcoming,
            priceRange,
            mask0,
            null
        )
    }

    /**
     * Null property values are passed to the delegate adapters, and whether their keys appear in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Where?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("term")
        nullableStringAdapter.toJson(writer, value_.term)
        writer.name("max_radius")
        nullableIntAdapter.toJson(writer, value_.maxRadius)
        writer.name("business_ids")
        nullableListOfStringAdapter.toJson(writer, value_.businessIds)
        writer.name("local_business_ids")
        nullableListOfStringAdapter.toJson(writer, value_.localBusinessIds)
        writer.name("publication_ids")
        nullableListOfStringAdapter.toJson(writer, value_.publicationIds)
        writer.name("include_upcoming")
        booleanAdapter.toJson(writer, value_.includeUpcoming)
        writer.name("price_range")
        nullablePriceFilterAdapter.toJson(writer, value_.priceRange)
        writer.endObject()
    }
}
