/*
 * Reads and writes UpdatePersonInput as a JSON object with name, email and password keys, using
 * adapters obtained from the supplied Moshi. fromJson records in a bitmask which keys appeared,
 * then calls either the primary constructor or the Kotlin defaults constructor so that absent keys
 * take their declared defaults. toJson always writes all three keys in a fixed order.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdatePersonInputJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePersonInput>() {
  /**
   * The order here fixes the indices that selectName returns: 0 is name, 1 is email and 2 is
   * password, while -1 means an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "password")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullablePasswordUpdateAdapter: JsonAdapter<PasswordUpdate?> =
      moshi.adapter(PasswordUpdate::class.java, emptySet(), "password")

  @Volatile
  private var constructorRef: Constructor<UpdatePersonInput>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UpdatePersonInput").append(')') }

  override fun fromJson(reader: JsonReader): UpdatePersonInput {
    var name: String? = null
    var email: String? = null
    var password: PasswordUpdate? = null
    // Starts with every bit set, and each key that is read clears its own bit (name bit 0, email
    // bit 1, password bit 2). A bit that is still set tells the defaults constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          password = nullablePasswordUpdateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three keys are read, the mask is 0xfffffff8. If only email is read, it is
    // 0xfffffffd, so name and password are filled in by the defaults constructor.
    return if (mask0 == 0xfffffff8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      UpdatePersonInput(
          name = name,
          email = email,
          password = password
      )
    } else {
      // The reflective constructor lookup is stored in constructorRef after its first use, and
      // concurrent first calls may each perform the lookup.
      @Suppress("ReplaceGetOrSet")
      val localConstructor: Constructor<UpdatePersonInput> = this.constructorRef ?:
          UpdatePersonInput::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, PasswordUpdate::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          name,
          email,
          password,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePersonInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("password")
    nullablePasswordUpdateAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
