/*
 * Converts between JSON and OfferContainer with Moshi, passing the nested "offer" value to an
 * Offer adapter taken from the supplied Moshi instance. Reading walks one object, keeps the
 * "offer" value and skips every other key; writing emits a one-key object. A missing or null offer
 * fails the read, and a null container fails the write.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfferContainerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfferContainer>() {
    /**
     * "offer" is index 0 for selectName, so any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offer")

    private val offerAdapter: JsonAdapter<Offer> = moshi.adapter(Offer::class.java, emptySet(),
            "offer")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("OfferContainer").append(')')
        }


    override fun fromJson(reader: JsonReader): OfferContainer {
        var offer: Offer? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "offer" key overwrites the earlier value, so the last one wins.
                    offer = offerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offer",
                            "offer", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "offer" key is reported only after the whole object is read.
        return OfferContainer(
            offer = offer ?: throw Util.missingProperty("offer", "offer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferContainer?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer")
        offerAdapter.toJson(writer, value.offer)
        writer.endObject()
    }
}
