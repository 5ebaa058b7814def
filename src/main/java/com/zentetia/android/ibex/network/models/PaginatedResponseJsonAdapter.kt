/*
 * Converts PaginatedResponse to and from JSON with Moshi, using a nested PageInfo adapter and a
 * List<Offer> adapter built once in the constructor. fromJson reads the names in any order, skips
 * unknown ones and clears one mask bit per property found. A fully cleared mask goes to the
 * primary constructor. Any other mask goes to the cached, reflectively found defaults constructor.
 * toJson writes page_info then offers.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PaginatedResponse].
 */
@Suppress("unused")
class PaginatedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaginatedResponse>() {
  /**
   * Index order here must match the when branches and mask bits in fromJson: 0 is page_info, 1 is
   * offers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page_info", "offers")

  private val pageInfoAdapter: JsonAdapter<PageInfo> =
      moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")

  private val listOfOfferAdapter: JsonAdapter<List<Offer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Offer::class.java), emptySet(),
      "offers")

  @Volatile
  private var constructorRef: Constructor<PaginatedResponse>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PaginatedResponse").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): PaginatedResponse {
    var pageInfo: PageInfo? = null
    var offers: List<Offer>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Both properties are non-null, so an explicit JSON null throws; only a missing name
          // falls back to PageInfo() or an empty list.
          pageInfo = pageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageInfo",
              "page_info", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          offers = listOfOfferAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offers",
              "offers", reader)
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
    // This branch is reached only after both adapters returned non-null values and cleared their
    // bits, so the casts below cannot fail.
    if (mask0 == 0xfffffffc.toInt()) {
      // Every property was present, so the primary constructor can be used directly.
      return PaginatedResponse(pageInfo as PageInfo, offers as List<Offer>)
    }
    // Example: for the body with only "offers": [], mask0 ends as 0xfffffffd, bit 0 stays set, and
    // the defaults constructor fills in PageInfo().
    val localConstructor = constructorRef
    return if (localConstructor == null) {
      // First time defaults are needed: look up the synthetic defaults constructor and cache it.
      val constructorResult = PaginatedResponse::class.java.getDeclaredConstructor(PageInfo::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructorResult
      constructorResult.newInstance(pageInfo, offers, mask0, null)
    } else {
      // false positive warning.
      @Suppress("USELESS_CAST")
      localConstructor.newInstance(pageInfo, offers, mask0, null) as PaginatedResponse
    }
  }

  /**
   * A null value throws here instead of writing a JSON null, unless the adapter is wrapped with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: PaginatedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page_info")
    pageInfoAdapter.toJson(writer, value_.pageInfo)
    writer.name("offers")
    listOfOfferAdapter.toJson(writer, value_.offers)
    writer.endObject()
  }
}
