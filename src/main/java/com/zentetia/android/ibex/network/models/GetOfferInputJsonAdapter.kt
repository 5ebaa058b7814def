/*
 * Reads and writes GetOfferInput as JSON through Moshi, mapping the wire keys page, where,
 * ordered_by and geohash to the model's properties. fromJson walks the object once. It hands each
 * known key to a child adapter built in the constructor and records in a bit mask which optional
 * fields were seen. When every optional field was present, it calls the primary constructor
 * directly. Otherwise it calls the Kotlin default-arguments constructor, found by reflection and
 * cached, so absent fields get their declared defaults; toJson emits all four keys in a fixed
 * order.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetOfferInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetOfferInput>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson, so adding or
     * reordering keys must keep the when branches in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "where", "ordered_by",
        "geohash")

    private val nullablePaginationSchemaAdapter: JsonAdapter<PaginationSchema?> =
        moshi.adapter(PaginationSchema::class.java, emptySet(), "page")

    private val nullableWhereAdapter: JsonAdapter<Where?> =
        moshi.adapter(Where::class.java, emptySet(), "where")

    private val listOfOfferSearchSortOrderAdapter:
        JsonAdapter<List<OfferSearchSortOrder>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OfferSearchSortOrder::class.java),
            emptySet(), "orderedBy")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "geohash")

    override fun toString(): String = "GeneratedJsonAdapter(${"GetOfferInput"})"

    override fun fromJson(reader: JsonReader): GetOfferInput {
        var page: PaginationSchema? = null
        var where: Where? = null
        var orderedBy: List<OfferSearchSortOrder>? = null
        var geohash: String? = null
        // Every bit starts set; bits 0, 1 and 3 are cleared when page, where and geohash are read,
        // even as an explicit JSON null, so a null in the input replaces any default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = nullablePaginationSchemaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    where = nullableWhereAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // ordered_by must be non-null: a JSON null throws here, and reading it clears
                    // no mask bit, so bit 2 stays set on every path.
                    orderedBy = listOfOfferSearchSortOrderAdapter.fromJson(
                            reader) ?: throw Util.unexpectedNull("orderedBy", "ordered_by", reader)
                }
                3 -> {
                    geohash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff4 means bits 0, 1 and 3 are cleared; for input holding only ordered_by the mask
        // is still -1, so the reflective branch runs instead.
        return if (mask0 == 0xfffffff4.toInt()) {
            GetOfferInput(
                page = page,
                where = where,
                orderedBy = orderedBy ?: throw Util.missingProperty("orderedBy", "ordered_by",
                        reader),
                geohash = geohash
            )
        } else {
            // The trailing Int is the mask telling the synthetic constructor which parameters to
            // default, and the marker argument is passed as null.
            val localConstructor = constructorRef ?:
                    GetOfferInput::class.java.getDeclaredConstructor(PaginationSchema::class.java,
                    Where::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(page, where,
                    orderedBy ?: throw Util.missingProperty("orderedBy", "ordered_by", reader),
                    geohash, mask0, null)
        }
    }

    // The generated constructor is cached to avoid reflection lookup on each instantiation
    @Volatile
    private var constructorRef: Constructor<GetOfferInput>? = null

    override fun toJson(writer: JsonWriter, value: GetOfferInput?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("page")
        nullablePaginationSchemaAdapter.toJson(writer, value.page)
        writer.name("where")
        nullableWhereAdapter.toJson(writer, value.where)
        writer.name("ordered_by")
        listOfOfferSearchSortOrderAdapter.toJson(writer, value.orderedBy)
        writer.name("geohash")
        nullableStringAdapter.toJson(writer, value.geohash)
        writer.endObject()
    }
}
