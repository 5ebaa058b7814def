/*
 * Converts Offer to and from a JSON object whose snake_case keys, such as webshop_link and
 * currency_code, map onto camelCase constructor parameters. fromJson reads keys in any order into
 * local variables and records in mask0 which of the fourteen were seen. It then picks one of two
 * construction paths: a direct constructor call when every key appeared, or a reflectively found
 * constructor that receives the mask so Offer's own parameter defaults fill the absent ones. That
 * reflective constructor is looked up once and cached in constructorRef. toJson writes all
 * fourteen keys in a fixed order, using the same per-type adapters that fromJson reads with.
 */
package com.zentetia.android.ibex.network.models

import com.zentetia.android.ibex.model.QuantityUnit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

class OfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Offer>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson and the bit each branch clears in mask0 depend on this order; reordering means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
            "images", "webshop_link", "price", "currency_code", "savings", "piece_count",
            "unit_symbol", "unit_size", "validity", "visible_from", "business")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Shared by description and webshop_link, the two String fields that accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    private val listOfImageAdapter: JsonAdapter<List<Image>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java),
            emptySet(), "images")

    /**
     * Uses the primitive float for the non-null price; savings uses the boxed type below so it can
     * hold null.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "price")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "savings")

    private val pieceCountAdapter: JsonAdapter<PieceCount> =
            moshi.adapter(PieceCount::class.java, emptySet(), "pieceCount")

    private val quantityUnitAdapter: JsonAdapter<QuantityUnit> =
            moshi.adapter(QuantityUnit::class.java, emptySet(), "unitSymbol")

    private val unitSizeAdapter: JsonAdapter<UnitSize> =
            moshi.adapter(UnitSize::class.java, emptySet(), "unitSize")

    private val validityAdapter: JsonAdapter<Validity> =
            moshi.adapter(Validity::class.java, emptySet(), "validity")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "visibleFrom")

    private val businessAdapter: JsonAdapter<Business> =
            moshi.adapter(Business::class.java, emptySet(), "business")

    @Volatile
    private var constructorRef: Constructor<Offer>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Offer").append(')')
    }

    /**
     * Errors separate a present key holding JSON null, which throws inside the loop, from an
     * absent key, which is left to the mask-driven constructor path.
     */
    override fun fromJson(reader: JsonReader): Offer {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var images: List<Image>? = null
        var webshop: String? = null
        // price is a primitive, so it starts at 0.0f; if the key is absent its bit stays set, and
        // the constructor receives this 0.0f along with a mask marking it unread.
        var price: Float = 0.0f
        var currency: String? = null
        var savings: Float? = null
        var pieceCount: PieceCount? = null
        var unitSymbol: QuantityUnit? = null
        var unitSize: UnitSize? = null
        var validity: Validity? = null
        var visibleFrom: Date? = null
        var businessInfo: Business? = null
        // Starts with all 32 bits set; each field that is read clears its own bit, with field n
        // clearing bit n (id is bit 0, business is bit 13), so any of the low fourteen bits still
        // set marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // 0xfffffffe has only bit 0 clear, so this marks id as seen; the later
                    // branches follow the same pattern, each one bit further left.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // Nullable fields clear their bit even when the JSON value is null, so an
                    // explicit null is passed on rather than replaced by a default.
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    images = this.listOfImageAdapter.fromJson(reader)
                    if (images == null) {
                        throw Util.unexpectedNull("images", "images", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    webshop = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // A JSON null for price throws here rather than falling back to 0.0f.
                    price = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                            "price", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    currency = this.stringAdapter.fromJson(reader)
                    if (currency == null) {
                        // The error names both the property (currency) and its JSON key
                        // (currency_code), so the message points at the key in the payload.
                        throw Util.unexpectedNull("currency", "currency_code", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    savings = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    pieceCount = this.pieceCountAdapter.fromJson(reader)
                    if (pieceCount == null) {
                        throw Util.unexpectedNull("pieceCount", "piece_count", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    unitSymbol = this.quantityUnitAdapter.fromJson(reader)
                    if (unitSymbol == null) {
                        throw Util.unexpectedNull("unitSymbol", "unit_symbol", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    unitSize = this.unitSizeAdapter.fromJson(reader)
                    if (unitSize == null) {
                        throw Util.unexpectedNull("unitSize", "unit_size", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    validity = this.validityAdapter.fromJson(reader)
                    if (validity == null) {
                        throw Util.unexpectedNull("validity", "validity", reader)
                    }
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    visibleFrom = this.dateAdapter.fromJson(reader)
                    if (visibleFrom == null) {
                        throw Util.unexpectedNull("visibleFrom", "visible_from", reader)
                    }
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    businessInfo = this.businessAdapter.fromJson(reader)
                    if (businessInfo == null) {
                        throw Util.unexpectedNull("business", "business", reader)
                    }
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed, name and value alike, so extra keys do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all fourteen bits cleared, mask0 equals 0xffffc000 (the low 14 bits are zero). For
        // example, an object missing only savings leaves bit 7 set, giving 0xffffc080, which goes
        // to the else branch.
        return when (mask0) {
            // All fourteen fields were present.
            0xffffc000.toInt() -> Offer(
                     id as String,
                     name as String,
                     description,
                     images as List<Image>,
                     webshop,
                    price,
                     currency as String,
                    savings,
                     pieceCount as PieceCount,
                     unitSymbol as QuantityUnit,
                     unitSize as UnitSize,
                     validity as Validity,
                     visibleFrom as Date,
                     businessInfo as Business
            )
            else -> {
                // Reads the volatile field once into a local so that the null check and the later
                // use see the same value.
                var localConstructorRef: Constructor<Offer>? = this.constructorRef
                when (localConstructorRef) {
                null -> {
                    // The parameter types mirror Offer's fourteen properties, followed by the int
                    // mask and the marker type that set the defaults-aware constructor apart from
                    // the public one.
                    localConstructorRef = Offer::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, List::class.java, String::class.java,
                            Float::class.javaPrimitiveType, String::class.java, Float::class.javaObjectType,
                            PieceCount::class.java, QuantityUnit::class.java, UnitSize::class.java,
                            Validity::class.java, Date::class.java, Business::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef = localConstructorRef
                    localConstructorRef
                }
                else -> localConstructorRef
                }
                // Passes mask0 so the constructor substitutes Offer's defaults for each parameter
                // whose bit is still set; null fills the marker slot.
                localConstructorRef!!.newInstance(
                    id,
                    name,
                    description,
                    images,
                    webshop,
                    price,
                    currency,
                    savings,
                    pieceCount,
                    unitSymbol,
                    unitSize,
                    validity,
                    visibleFrom,
                    businessInfo,
                    mask0,
                    null
                )
            }
        }
    }

    /**
     * Writes keys in the same order as options; a null value_ is rejected, so nullable Offer
     * values need this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Offer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        // For description, webshop_link and savings, a null is written through the nullable
        // adapters; whether the key then appears depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("images")
        this.listOfImageAdapter.toJson(writer, value_.images)
        writer.name("webshop_link")
        this.nullableStringAdapter.toJson(writer, value_.webshop)
        writer.name("price")
        this.floatAdapter.toJson(writer, value_.price)
        writer.name("currency_code")
        this.stringAdapter.toJson(writer, value_.currency)
        writer.name("savings")
        this.nullableFloatAdapter.toJson(writer, value_.savings)
        writer.name("piece_count")
        this.pieceCountAdapter.toJson(writer, value_.pieceCount)
        writer.name("unit_symbol")
        this.quantityUnitAdapter.toJson(writer, value_.unitSymbol)
        writer.name("unit_size")
        this.unitSizeAdapter.toJson(writer, value_.unitSize)
        writer.name("validity")
        this.validityAdapter.toJson(writer, value_.validity)
        writer.name("visible_from")
        this.dateAdapter.toJson(writer, value_.visibleFrom)
        writer.name("business")
        this.businessAdapter.toJson(writer, value_.business)
        writer.endObject()
    }
}
