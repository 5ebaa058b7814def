/*
 * Reads and writes OfferContainer as a JSON object with one "offer" key, whose value is handled by
 * the Moshi adapter for Offer. fromJson reads each key in the object, keeps the last "offer" value
 * it sees and skips every other key. toJson writes only that one key.
 */
package com.zentetia.android.ibex.network.incito

import com.zentetia.android.ibex.network.models.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER for [OfferContainer]
 */
@Suppress("unused")
internal class OfferContainerJsonAdapter(moshi: Moshi) : JsonAdapter<OfferContainer>() {

    private val options = JsonReader.Options.of("offer")
    private val offerAdapter = moshi.adapter<Offer>(Offer::class.java, emptySet(), "offer")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("OfferContainer").append(')')
    }

    override fun fromJson(reader: JsonReader): OfferContainer {
        var offer: Offer? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // selectName returns the index of the name in options, so 0 means "offer". Any
            // unlisted name returns -1, and its whole value is skipped, including nested objects.
            when (reader.selectName(options)) {
                0 -> offer = offerAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("offer", "offer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key is absent, offer is still null here and the call throws after endObject. An
        // explicit JSON null throws earlier, through unexpectedNull.
        return OfferContainer(
            offer = offer ?: throw Util.missingProperty("offer", "offer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OfferContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer")
        offerAdapter.toJson(writer, value_.offer)
        writer.endObject()
    }
}
