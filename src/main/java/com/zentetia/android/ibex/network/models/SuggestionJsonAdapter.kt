/*
 * Converts Suggestion to and from a JSON object with five keys. While reading, a bit mask records
 * which of the two defaulted properties, type and title, were present. When both were present, the
 * primary constructor is called. Otherwise, Kotlin's synthetic defaults constructor is looked up
 * by reflection, cached, and given the mask so it fills in the missing defaults.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestion>() {

    @Volatile
    private var constructorRef: Constructor<Suggestion>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "title", "subtitle", "positive_image", "negative_image"
    )

    private val typeaheadTypesAdapter: JsonAdapter<TypeaheadTypes> =
        moshi.adapter(TypeaheadTypes::class.java, emptySet(), "type")


    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subtitle")

    /**
     * Shared by both image properties, so negativeImage is also read and written through the
     * adapter requested under the name "positiveImage".
     */
    private val nullableImageResourceAdapter: JsonAdapter<ImageResource?> =
        moshi.adapter(ImageResource::class.java, emptySet(), "positiveImage")


    override fun toString(): String {
        val string = StringBuilder(32)
            .append("GeneratedJsonAdapter(")
            .append("Suggestion")
            .append(')')
            .toString()
        return string
    }

    override fun fromJson(reader: JsonReader): Suggestion {
        reader.beginObject()
        // Bit set for each defaulted parameter that was not read from the JSON.
        var mask = -1
        var type: TypeaheadTypes? = null
        var title: String? = null
        var subtitle: String? = null
        var positiveImage: ImageResource? = null
        var negativeImage: ImageResource? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeaheadTypesAdapter.fromJson(reader)
                    // A null for type or title is rejected rather than replaced by the default;
                    // only an absent key leaves its mask bit set.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                    // Clearing bit 0 marks type as read; once title is also read, mask becomes -1
                    // & ~1 & ~2 = -4.
                    mask = mask and 1.inv()
                }
                1 -> {
                        title = stringAdapter.fromJson(reader)
                        if (title == null) {
                            throw Util.unexpectedNull("title", "title", reader);
                        }
                        mask = mask and 2.inv()
                }
                // The three nullable properties have no defaults and touch no mask bit; absent or
                // null values are passed on as null.
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> positiveImage = nullableImageResourceAdapter.fromJson(reader)
                4 -> negativeImage = nullableImageResourceAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only "title" gives mask -3, so bit 0 stays set and the reflective
        // path supplies the default type SearchQuery.
        if (mask == -4) {
            return Suggestion(
                type = type as TypeaheadTypes,
                title = title as String,
                subtitle = subtitle ,
                positiveImage = positiveImage,
                negativeImage = negativeImage,
            )
        }
        // Some defaulted parameters are missing; use the synthetic defaults constructor.
        val localConstructor: Constructor<Suggestion> = this.constructorRef
            ?: Suggestion::class.java.getDeclaredConstructor(
                TypeaheadTypes::class.java, String::class.java, String::class.java,
                ImageResource::class.java, ImageResource::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot. Type or title may still be
        // null here, and its set mask bit makes the constructor use the default instead.
        return localConstructor.newInstance(
            type,
            title,
            subtitle,
            positiveImage,
            negativeImage,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, suggestion: Suggestion?) {
        if (suggestion == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written, including the nullable ones, through the same adapters used
        // for reading.
        writer.beginObject()
        writer.name("type")
        typeaheadTypesAdapter.toJson(writer, suggestion.type)
        writer.name("title")
        stringAdapter.toJson(writer, suggestion.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, suggestion.subtitle)
        writer.name("positive_image")
        nullableImageResourceAdapter.toJson(writer, suggestion.positiveImage)
        writer.name("negative_image")
        nullableImageResourceAdapter.toJson(writer, suggestion.negativeImage)
        writer.endObject()
    }
}
