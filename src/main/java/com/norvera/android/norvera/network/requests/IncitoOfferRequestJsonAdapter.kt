/*
 * Converts IncitoOfferRequest to and from a JSON object keyed view_id and publication_id. fromJson
 * reads recognized keys through one shared String adapter, skips unknown keys, and tracks in a
 * bitmask which fields arrived. It then builds the object through a cached constructor that fills
 * the class defaults for missing fields. toJson writes both keys on every call.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IncitoOfferRequestJsonAdapter(moshi: Moshi) : JsonAdapter<IncitoOfferRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("view_id", "publication_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "viewId")

    @Volatile
    private var constructorRef: Constructor<IncitoOfferRequest>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("IncitoOfferRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): IncitoOfferRequest {
        reader.beginObject()
        var viewId: String? = null
        var publicationId: String? = null
        // Each set bit marks a field that was not read, so its default applies: bit 0 is viewId
        // and bit 1 is publicationId. For example, if only view_id is present, the mask ends as
        // 0xfffffffe and publicationId becomes "".
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default.
                    viewId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewId", "view_id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    publicationId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("publicationId", "publication_id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The reflective lookup of the defaults-aware constructor is cached in the volatile field,
        // so later calls reuse it. Concurrent first calls only repeat the lookup.
        val localConstructor: Constructor<IncitoOfferRequest> = constructorRef ?: IncitoOfferRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
            this@IncitoOfferRequestJsonAdapter.constructorRef = this
        }
        return localConstructor.newInstance(viewId,
                publicationId,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: IncitoOfferRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("view_id")
        stringAdapter.toJson(writer, value.viewId)
        writer.name("publication_id")
        stringAdapter.toJson(writer, value.publicationId)
        writer.endObject()
    }
}
