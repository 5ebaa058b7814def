/*
 * Converts IncitoOfferRequest to and from a two-key JSON object with Moshi. fromJson reads keys in
 * any order, skips unknown ones, rejects JSON null and clears one mask bit per field it finds. If
 * both fields are found, the plain constructor runs. Otherwise the defaults constructor is looked
 * up by reflection, cached, and fills the missing field with its default. toJson always writes
 * both keys.
 */
package com.zentetia.android.ibex.network.incito

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IncitoOfferRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IncitoOfferRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("view_id", "publication_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "viewId")

  @Volatile
  private var constructorRef: Constructor<IncitoOfferRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("IncitoOfferRequest").append(')') }

  override fun fromJson(reader: JsonReader): IncitoOfferRequest {
    var viewId: String? = null
    var publicationId: String? = null
    // Bit 0x1 tracks viewId and bit 0x2 tracks publicationId; a bit still set at the end means
    // that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
            viewId = this.stringAdapter.fromJson(reader)
            // A JSON null is rejected rather than replaced by the default; only an absent key gets
            // the default.
            if (viewId == null) {
                throw Util.unexpectedNull("viewId", "view_id", reader)
            }
            mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
            publicationId = this.stringAdapter.fromJson(reader)
            if (publicationId == null) {
                throw Util.unexpectedNull("publicationId", "publication_id", reader)
            }
            mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC is -1 with both bits cleared. For example, a body with only view_id leaves mask0
    // at -2 (0xFFFFFFFE), so the else branch runs and publicationId takes its default.
    if (mask0 == 0xFFFFFFFC.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return IncitoOfferRequest(
            viewId = viewId as String,
            publicationId = publicationId as String
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: IncitoOfferRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The mask and a null marker fill the trailing Int and marker parameters declared in the
        // lookup above.
        return localConstructor.newInstance(viewId, publicationId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: IncitoOfferRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("view_id")
    this.stringAdapter.toJson(writer, value.viewId)
    writer.name("publication_id")
    this.stringAdapter.toJson(writer, value.publicationId)
    writer.endObject()
  }
}
