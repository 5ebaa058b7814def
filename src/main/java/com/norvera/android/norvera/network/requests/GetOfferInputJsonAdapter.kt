/*
 * Maps GetOfferInput to and from a JSON object with page, where, ordered_by and geohash fields.
 * fromJson accepts the fields in any order and skips unknown names. It records in a bit mask which
 * defaulted fields appeared, while ordered_by has no default and must be present and non-null. The
 * values, the mask and a null marker go to a cached reflected constructor that substitutes
 * defaults. toJson writes all four fields in declaration order.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetOfferInputJsonAdapter(moshi: Moshi) : JsonAdapter<GetOfferInput>() {

    /**
     * Indexes 0 to 3 follow the constructor's parameter order, so each field clears the mask bit
     * with its own index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "where", "ordered_by", "geohash")

    private val nullablePaginationSchemaAdapter: JsonAdapter<PaginationSchema?> = moshi.adapter(PaginationSchema::class.java, emptySet(), "page")

    private val nullableWhereAdapter: JsonAdapter<Where?> = moshi.adapter(Where::class.java, emptySet(), "where")

    /**
     * Built from a parameterized List type, so each element is read with the OfferSearchSortOrder
     * adapter.
     */
    private val listOfOfferSearchSortOrderAdapter: JsonAdapter<List<OfferSearchSortOrder>> = moshi.adapter(Types.newParameterizedType(List::class.java, OfferSearchSortOrder::class.java), emptySet(), "orderedBy")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "geohash")

    @Volatile
    private var constructorRef: Constructor<GetOfferInput>? = null

    override fun toString(): String {
        // 35 equals the length of the result: 21 prefix characters, 13 for the name, and one
        // parenthesis.
        val builder = StringBuilder(MASK_1)
        builder.append("GeneratedJsonAdapter(")
        val name = "GetOfferInput"
        builder.append(name)
        builder.append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): GetOfferInput {
        var page: PaginationSchema? = null
        var where: Where? = null
        var geohash: String? = null
        var maskLocal: Int = DEFAULT_CONSTRUCTOR_MASK
        // Example: {"ordered_by": [], "geohash": "x"} clears only bit 3, so mask0 ends at -9. page
        // and where then take their defaults, and geohash keeps the value read.
        var mask0: Int = maskLocal
        var orderedBy: List<OfferSearchSortOrder>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is accepted here, and because the bit is still cleared, an
                    // explicit null replaces the default instance with null.
                    page = nullablePaginationSchemaAdapter.fromJson(reader)
                    maskLocal = mask0
                    mask0 = maskLocal and -2
                }
                1 -> {
                    where = nullableWhereAdapter.fromJson(reader)
                    maskLocal = mask0
                    mask0 = maskLocal and -3
                }
                2 -> {
                    // No mask bit changes for orderedBy. It has no default, so its absence is
                    // caught at construction by missingProperty.
                    orderedBy = listOfOfferSearchSortOrderAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("orderedBy", "ordered_by", reader)
                }
                3 -> {
                    geohash = nullableStringAdapter.fromJson(reader)
                    // -9 clears bit 3, the geohash position, while bit 2 belongs to orderedBy and
                    // stays set.
                    mask0 = mask0 and -9
                }
            }
        }

        reader.endObject()

        // The synthetic constructor applies defaults for every property whose mask bit is still set
        val constructorRef: Constructor<GetOfferInput> = this.constructorRef
            ?: GetOfferInput::class.java.getDeclaredConstructor(
                PaginationSchema::class.java,
                Where::class.java,
                List::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return constructorRef.newInstance(
            page,
            where,
            orderedBy ?: throw Util.missingProperty("orderedBy", "ordered_by", reader),
            geohash,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: GetOfferInput?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        // Null page, where or geohash values are passed to their nullable adapters, and the
        // writer's null settings decide whether the name appears.
        nullablePaginationSchemaAdapter.toJson(writer, value.page)
        writer.name("where")
        nullableWhereAdapter.toJson(writer, value.where)
        writer.name("ordered_by")
        listOfOfferSearchSortOrderAdapter.toJson(writer, value.orderedBy)
        writer.name("geohash")
        nullableStringAdapter.toJson(writer, value.geohash)
        writer.endObject()
    }

    companion object {

        private const val MASK_1: Int = 35

        private const val DEFAULT_CONSTRUCTOR_MASK: Int = -1
    }
}
