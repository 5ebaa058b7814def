/*
 * Converts Business to and from a JSON object with eight snake_case keys, mapping for example
 * "positive_logotypes" to logotypesForWhite and "short_description" to description. fromJson reads
 * each key into a local and clears one bit of mask0 per key it sees. It then calls the Kotlin
 * synthetic default-argument constructor of Business, cached in constructorRef, so that each
 * parameter whose bit is still set takes its default value. toJson always writes all eight keys in
 * a fixed order. primary_color goes through an Int adapter qualified by @HexColor.
 */
package com.norvera.android.norvera.network.requests

import com.norvera.android.norvera.model.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for [Business]
 */
class BusinessJsonAdapter(moshi: Moshi) : JsonAdapter<Business>() {
    /**
     * Index i here matches branch i in fromJson and bit 1 shl i in mask0, so the order must stay
     * in step with both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "primary_color",
            "positive_logotypes", "negative_logotypes", "country_code", "short_description",
                "website_link", )

    /**
     * Shared by id, name and countryCode; it is non-null, so a JSON null for any of them throws.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    // The qualifier is read back from this field by name
    @field:HexColor
    private val intAtHexColorAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE,
            Types.getFieldJsonQualifierAnnotations(BusinessJsonAdapter::class.java,
            "intAtHexColorAdapter"), "primaryColor")

    /**
     * One adapter serves both logotype lists.
     */
    private val listOfImageAdapter: JsonAdapter<List<Image>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java),
                emptySet(), "logotypesForWhite")

    /**
     * Used for description and website, where a JSON null is accepted and stored.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    /**
     * Caches the reflective constructor lookup; if two threads race, both simply look up the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Business>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Business"})"

    override fun fromJson(reader: JsonReader): Business {
        var id: String? = null
        var name: String? = null
        // 0 is only a placeholder: if the key is absent, bit 0x4 stays set and the constructor
        // ignores this value in favour of the default.
        var primaryColor = 0
        var logotypesForWhite: List<Image>? = null
        var logotypesForPrimary: List<Image>? = null
        var countryCode: String? = null
        var description: String? = null
        var website: String? = null
        // -1 sets every bit, meaning "use default" for all parameters. Example: if only id and
        // name arrive, mask0 = -1 and 0x1.inv() and 0x2.inv() = -4, so bits 0x4 through 0x80 stay
        // set and those six parameters take defaults.
        var mask0 = -1
        reader.beginObject ()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    primaryColor = intAtHexColorAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("primaryColor", "primary_color", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    logotypesForWhite = listOfImageAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("logotypesForWhite", "positive_logotypes",
                            reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    logotypesForPrimary = listOfImageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("logotypesForPrimary",
                            "negative_logotypes", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    countryCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("countryCode", "country_code",
                                reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // An explicit JSON null still clears bit 0x40, so it overrides any default
                    // with null.
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    website = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The signature is the eight properties in order, then the int mask and the
        // default-constructor marker.
        val localConstructor = constructorRef ?: Business::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                List::class.java, List::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }

        // The trailing null fills the marker parameter, which only exists to set this constructor
        // apart.
        return localConstructor.newInstance(id, name, primaryColor, logotypesForWhite,
                logotypesForPrimary, countryCode, description, website, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Business?) {
        // Null values are rejected; nullSafe() is needed to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("primary_color")
        // Written through the @HexColor-qualified adapter, matching how fromJson reads it.
        intAtHexColorAdapter.toJson(writer, value.primaryColor)
        writer.name("positive_logotypes")
        listOfImageAdapter.toJson(writer, value.logotypesForWhite)
        writer.name("negative_logotypes")
        listOfImageAdapter.toJson(writer, value.logotypesForPrimary)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("short_description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("website_link")
        nullableStringAdapter.toJson(writer, value.website)
        writer.endObject()
    }
}
