/*
 * Reads and writes the JSON object that wraps a single offer agent under the "offer_agent" key,
 * and hands the agent's own fields to Moshi's adapter for OfferAgent. fromJson walks every name in
 * the object, keeps the "offer_agent" value and skips all other keys. toJson writes only that one
 * key.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfferAgentContainerJsonAdapter(moshi: Moshi) : JsonAdapter<OfferAgentContainer>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("offer_agent")

  private val offerAgentAdapter: JsonAdapter<OfferAgent> = moshi.adapter(OfferAgent::class.java,
      emptySet(), "offerAgent")

  override fun toString(): String = "GeneratedJsonAdapter(OfferAgentContainer)"

  override fun fromJson(reader: JsonReader): OfferAgentContainer {
    var offerAgent: OfferAgent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "offer_agent" and -1 for any other name; a repeated "offer_agent"
      // key overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> offerAgent = offerAgentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerAgent", "offer_agent",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null fails inside the loop with unexpectedNull, while an absent key reaches
    // this point and fails with missingProperty.
    return OfferAgentContainer(
        offerAgent = offerAgent ?: throw Util.missingProperty("offerAgent", "offer_agent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OfferAgentContainer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer_agent")
    offerAgentAdapter.toJson(writer, value.offerAgent)
    writer.endObject()
  }
}
