/*
 * Converts the OfferAgentList wrapper to and from a JSON object whose single key, offer_agents,
 * holds the agent array. Each element is decoded by whatever adapter Moshi supplies for
 * OfferAgent. fromJson records in a one-bit mask whether the key appeared and picks either the
 * direct constructor or a cached defaulting constructor. toJson always writes the key.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfferAgentListJsonAdapter(moshi: Moshi) : JsonAdapter<OfferAgentList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("offer_agents")

  private val listOfOfferAgentAdapter: JsonAdapter<List<OfferAgent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OfferAgent::class.java), emptySet(),
      "offerAgents")

  @Volatile
  private var constructorRef: Constructor<OfferAgentList>? = null

  /**
   * 36 is the exact length of "GeneratedJsonAdapter(OfferAgentList)": 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OfferAgentList").append(')') }

  override fun fromJson(reader: JsonReader): OfferAgentList {
    var offerAgents: List<OfferAgent>? = null
    // Starts as -1, with bit 0 standing for offerAgents.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null array is rejected here instead of being replaced by the default.
          offerAgents = listOfOfferAgentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("offerAgents", "offer_agents", reader)
          mask = mask and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // A cleared bit 0 means offer_agents was present. Otherwise, for example with {}, the mask
    // stays -1 and is passed to the reflective constructor, so offerAgents takes its declared
    // default, emptyList().
    return if (mask == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      OfferAgentList(
          offerAgents = offerAgents as List<OfferAgent>
      )
    } else {
      // Resolved on the first object that lacks offer_agents and kept in constructorRef for later
      // calls. Its parameter types are the List, the Int mask and the marker.
      val localConstructor: Constructor<OfferAgentList> = this.constructorRef ?:
          OfferAgentList::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
      offerAgents, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: OfferAgentList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer_agents")
    listOfOfferAgentAdapter.toJson(writer, value_.offerAgents)
    writer.endObject()
  }
}
