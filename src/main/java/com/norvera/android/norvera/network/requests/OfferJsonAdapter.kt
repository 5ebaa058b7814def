/*
 * Converts Offer objects to and from JSON with Moshi, mapping snake_case keys such as webshop_link
 * and currency_code onto Offer's properties. Reading walks the object key by key and matches each
 * key against a fixed option list. It decodes the value with a per-type delegate adapter and
 * clears one bit of a mask for every key seen. The collected values and the mask then go to
 * Offer's defaults-aware constructor, which is looked up by reflection once and cached, so absent
 * keys take Offer's declared defaults. Writing emits all fourteen keys in the same fixed order.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class OfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Offer>() {

    /**
     * Key order here defines the index selectName returns in fromJson, and bit i of the mask
     * belongs to index i; reordering this list without updating both breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "description", "images", "webshop_link", "price",
        "currency_code", "savings", "piece_count", "unit_symbol", "unit_size",
        "validity", "visible_from", "business"
    )

    /**
     * This non-null string delegate is shared by id, name, currency_code, unit_symbol and
     * visible_from; likewise the nullable one below serves both description and webshop_link.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "description"
    )

    private val listOfImageAdapter: JsonAdapter<List<Image>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Image::class.java), emptySet(), "images"
    )

    /**
     * The primitive float class yields a delegate that rejects null, while the boxed class below
     * lets savings decode a JSON null.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType!!, emptySet(), "price"
    )

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType, emptySet(), "savings"
    )

    private val pieceCountAdapter: JsonAdapter<PieceCount> = moshi.adapter(
        PieceCount::class.java, emptySet(), "pieceCount"
    )

    private val unitSizeAdapter: JsonAdapter<UnitSize> = moshi.adapter(
        UnitSize::class.java, emptySet(), "unitSize"
    )

    private val validityAdapter: JsonAdapter<Validity> = moshi.adapter(
        Validity::class.java, emptySet(), "validity"
    )

    private val businessAdapter: JsonAdapter<Business> = moshi.adapter(
        Business::class.java, emptySet(), "business"
    )

    /**
     * Filled on the first fromJson call and reused after that; volatile makes the cached reference
     * visible across threads, and a race only repeats an identical lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Offer>? = null

    /**
     * Capacity 27 is exactly the length of the built label.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Offer").append(')')
    }

    override fun fromJson(reader: JsonReader): Offer? {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var images: List<Image>? = null
        var webshop: String? = null
        // price starts at 0f rather than null because it is handed to a primitive float
        // constructor parameter, which cannot receive null.
        var price: Float? = 0f
        var currency: String? = null
        var savings: Float? = null
        var pieceCount: PieceCount? = null
        var unitSymbol: String? = null
        var unitSize: UnitSize? = null
        var validity: Validity? = null
        var visibleFrom: String? = null
        var business: Business? = null
        // All 32 bits start set, and each decoded key clears its own bit. For example, JSON
        // holding only id and price clears bits 0 and 5, giving 0xffffffde, so the other twelve
        // properties are left to Offer's declared defaults.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws instead of being stored, and the
                    // exception names both the property and the JSON key. A repeated key simply
                    // overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id", "id", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name", "name", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null is accepted here and still clears the bit, so it overrides
                    // any default description.
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    images = listOfImageAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "images", "images", reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    webshop = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    price = floatAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "price", "price", reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "currency", "currency_code", reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    savings = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    pieceCount = pieceCountAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "pieceCount", "piece_count", reader
                    )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    unitSymbol = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "unitSymbol", "unit_symbol", reader
                    )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    unitSize = unitSizeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "unitSize", "unit_size", reader
                    )
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    validity = validityAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "validity", "validity", reader
                    )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    visibleFrom = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "visibleFrom", "visible_from", reader
                    )
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    business = businessAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "business", "business", reader
                    )
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
            }
        }

        reader.endObject()

        // Missing properties are filled in by the synthetic defaults constructor via the mask.
        val localConstructor = constructorRef ?: Offer::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, List::class.java,
            String::class.java, Float::class.javaPrimitiveType, String::class.java,
            Float::class.javaObjectType, PieceCount::class.java, String::class.java,
            UnitSize::class.java, Validity::class.java, String::class.java,
            Business::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter, and the argument order must match the
        // parameter types listed in the constructor lookup.
        return localConstructor.newInstance(
            id, name, description, images, webshop, price, currency, savings,
            pieceCount, unitSymbol, unitSize, validity, visibleFrom, business, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: Offer?) {
        // A null Offer is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written unconditionally, using the same names the reader matches, so
        // fromJson reads this output back into the same properties.
        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)

        writer.name("images")
        listOfImageAdapter.toJson(writer, value.images)

        writer.name("webshop_link")
        nullableStringAdapter.toJson(writer, value.webshop)

        writer.name("price")
        floatAdapter.toJson(writer, value.price)

        writer.name("currency_code")
        stringAdapter.toJson(writer, value.currency)

        writer.name("savings")
        nullableFloatAdapter.toJson(writer, value.savings)

        writer.name("piece_count")
        pieceCountAdapter.toJson(writer, value.pieceCount)

        writer.name("unit_symbol")
        stringAdapter.toJson(writer, value.unitSymbol)

        writer.name("unit_size")
        unitSizeAdapter.toJson(writer, value.unitSize)

        writer.name("validity")
        validityAdapter.toJson(writer, value.validity)

        writer.name("visible_from")
        stringAdapter.toJson(writer, value.visibleFrom)

        writer.name("business")
        businessAdapter.toJson(writer, value.business)

        writer.endObject()
    }
}
