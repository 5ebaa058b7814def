/*
 * Converts Validity to and from a JSON object with from and to keys, passing both dates through a
 * single Date adapter taken from the supplied Moshi. fromJson tracks the keys it sees in a bitmask
 * and uses it to choose the direct constructor or the defaults constructor, and toJson writes both
 * keys every time.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ValidityJsonAdapter(moshi: Moshi) : JsonAdapter<Validity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "from")

  @Volatile
  private var constructorRef: Constructor<Validity>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Validity").append(')') }

  override fun fromJson(reader: JsonReader): Validity {
    var from: Date? = null
    var to: Date? = null
    // Bit 0 is cleared when from is read and bit 1 when to is read. Unknown keys are skipped and
    // leave the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          from = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          to = nullableDateAdapter.fromJson(reader)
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
    // Reading both keys gives 0xfffffffc. A body that holds only to gives 0xfffffffd, so from
    // takes its default through the reflective constructor.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      Validity(
          from = from,
          to = to
      )
    } else {
      @Suppress("ReplaceGetOrSet")
      val localConstructor: Constructor<Validity> = this.constructorRef ?:
          Validity::class.java.getDeclaredConstructor(Date::class.java, Date::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          from,
          to,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Validity?) {
    // A null value is rejected here, so callers that need to write null wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    nullableDateAdapter.toJson(writer, value_.from)
    writer.name("to")
    nullableDateAdapter.toJson(writer, value_.to)
    writer.endObject()
  }
}
