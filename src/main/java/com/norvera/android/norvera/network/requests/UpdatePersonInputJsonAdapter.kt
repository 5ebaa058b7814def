/*
 * Reads and writes UpdatePersonInput as a JSON object with the keys name, email and password,
 * using Moshi. fromJson walks the object once, stores each known value, clears that field's bit in
 * a mask and skips unknown keys. It then builds the object through the class's Kotlin defaults
 * constructor, found by reflection, so any field whose key never appeared takes its declared
 * default. toJson writes all three keys in a fixed order and rejects a null value.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdatePersonInputJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePersonInput>() {
  /**
   * selectName returns a key's index in this list, 0 to 2, or -1 for any other key, so this order
   * must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "password")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullablePasswordUpdateAdapter: JsonAdapter<PasswordUpdate?> =
      moshi.adapter(PasswordUpdate::class.java, emptySet(), "password")

  @Volatile
  private var constructorRef: Constructor<UpdatePersonInput>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UpdatePersonInput").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdatePersonInput {
    var name: String? = null
    var email: String? = null
    var password: PasswordUpdate? = null
    // A set bit tells the constructor to use that parameter's default; for example, reading name
    // and password gives 0xfffffffa, so bit 1 stays set and email takes its default.
    var mask: Int = 0xffffffff.toInt()
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          password = nullablePasswordUpdateAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<UpdatePersonInput> = this.constructorRef ?:
        UpdatePersonInput::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        PasswordUpdate::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker parameter, which is only there to make
    // the signature distinct.
    return localConstructor.newInstance(name, email, password, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: UpdatePersonInput?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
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
