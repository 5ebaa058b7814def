/*
 * Maps a ForgotPasswordInput to and from a JSON object with one "email" key via Moshi. fromJson
 * tracks in a bit mask whether email appeared, then calls either the plain constructor or a
 * reflective defaults constructor cached in constructorRef.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ForgotPasswordInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgotPasswordInput>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  @Volatile
  private var constructorRef: Constructor<ForgotPasswordInput>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ForgotPasswordInput").append(')') }

  override fun fromJson(reader: JsonReader): ForgotPasswordInput {
    var email: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("email", "email", reader)
          // Clearing bit 0 marks email as read, turning -1 into 0xfffffffe.
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of 0xfffffffe means email was read, so the plain constructor runs; otherwise the mask
    // stays -1 and the defaults constructor uses it to apply its own default for email.
    return if (mask0 == 0xfffffffe.toInt()) {
      ForgotPasswordInput(
        email = email as String
      )
    } else {
      val localConstructor: Constructor<ForgotPasswordInput> = this.constructorRef ?:
          ForgotPasswordInput::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          email,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, input: ForgotPasswordInput?) {
    if (input == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, input.email)
    writer.endObject()
  }
}
