/*
 * Converts DeviceInput to and from a JSON object with the keys locale_code,
 * push_notification_token, push_notification_supported_types and push_notification_service.
 * fromJson reads the keys in any order into local variables and records which ones appeared in a
 * bit mask. If every key was read, it calls the plain constructor. If any key is absent, it goes
 * through a default-argument constructor that is found by reflection and cached in constructorRef.
 * toJson writes all four keys in a fixed order.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING","ReplaceJavaStaticMethodWithKotlinAnalog","DEPRECATION","DuplicatedCode","RedundantNullableReturnType","UNCHECKED_CAST","MoveVariableDeclarationIntoWhen","UNUSED_ANONYMOUS_PARAMETER")
class DeviceInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceInput>() {
  /**
   * selectName returns an index into this list, so the branch numbers in fromJson depend on this
   * exact key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locale_code",
      "push_notification_token", "push_notification_supported_types",
      "push_notification_service")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locale")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "types")

  @Volatile
  private var constructorRef: Constructor<DeviceInput>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(DeviceInput)"
  }

  override fun fromJson(reader: JsonReader): DeviceInput {
    var locale: String? = null
    var token: String? = null
    var types: List<String>? = null
    var service: String? = null
    // Every bit starts set, and reading key n clears bit n, so a bit left set marks a parameter
    // that should take its default. Reading only locale_code and push_notification_service leaves
    // 0xfffffff6.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their values so that the loop can continue.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale_code", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null is accepted here and still clears bit 1, so the token stays null
          // and is not replaced by a default.
          token = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          types = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_", "push_notification_supported_types", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          service = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service",
              "push_notification_service", reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // This holds only when all four keys were read. A repeated key overwrites the earlier value
    // and clears the same bit again.
    if (mask == 0xfffffff0.toInt()) {
      return DeviceInput(
        locale!!,
        token,
        types!!,
        service!!
      )
    } else {
      // The lookup runs the first time it is needed. Two threads making that first call together
      // may each do the lookup, and whichever result is written last is the one kept.
      val localConstructor: Constructor<DeviceInput> = this.constructorRef ?:
          DeviceInput::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          locale,
          token,
          types,
          service,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeviceInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locale_code")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("push_notification_token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("push_notification_supported_types")
    listOfStringAdapter.toJson(writer, value_.types)
    writer.name("push_notification_service")
    stringAdapter.toJson(writer, value_.service)
    writer.endObject()
  }
}
