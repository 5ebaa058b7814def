/*
 * Converts a JSON object holding a page_info object and an offers array to and from
 * PaginatedResponse, handing each field to the Moshi adapter for PageInfo or for a list of Offer.
 * Parsing tracks seen keys in a mask, so missing keys fall back to PageInfo() and an empty list
 * through the cached default-argument constructor.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PaginatedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaginatedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("page_info", "offers")

  private val pageInfoAdapter: JsonAdapter<PageInfo> = moshi.adapter(PageInfo::class.java,
      emptySet(), "pageInfo")

  /**
   * Moshi is asked for List<Offer> as a parameterized type, so each element goes through Offer's
   * adapter.
   */
  private val listOfOfferAdapter: JsonAdapter<List<Offer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java), emptySet(),
          "offers")

  @Volatile
  private var constructorRef: Constructor<PaginatedResponse>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PaginatedResponse").append(')') }

  override fun fromJson(reader: JsonReader): PaginatedResponse {
    var pageInfo: PageInfo? = null
    var offers: List<Offer>? = null
    // Bit 0 stands for page_info and bit 1 for offers, and a set bit makes the constructor use the
    // default. For {"offers": []} the mask ends as 0xfffffffd, so pageInfo becomes PageInfo().
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A page_info that is present but null throws JsonDataException instead of falling back
          // to the default; only an absent key gets PageInfo().
          pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo",
              "page_info", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          offers = listOfOfferAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offers", "offers",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<PaginatedResponse> = constructorRef ?:
        PaginatedResponse::class.java.getDeclaredConstructor(PageInfo::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    return localConstructor.newInstance(pageInfo, offers, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: PaginatedResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page_info")
    pageInfoAdapter.toJson(writer, value.pageInfo)
    writer.name("offers")
    listOfOfferAdapter.toJson(writer, value.offers)
    writer.endObject()
  }
}
