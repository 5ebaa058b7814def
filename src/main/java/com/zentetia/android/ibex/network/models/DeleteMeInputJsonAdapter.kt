/*
 * Reads and writes DeleteMeInput as a JSON object through Moshi. fromJson matches each key against
 * a fixed name table and reads both values with one shared String adapter. It builds the object
 * only after the closing brace is consumed. toJson writes the two fields in a fixed order. Unknown
 * keys are skipped, and a null or absent value for either field throws instead of producing an
 * object.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteMeInputJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteMeInput>() {

  /**
   * The position in this table is what selectName returns: "id" gives 0, "password" gives 1, and
   * any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(DeleteMeInput)"

  override fun fromJson(reader: JsonReader): DeleteMeInput {
    var id: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // A JSON null throws for either key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required; a missing one throws.
    return DeleteMeInput(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  /**
   * Writes "id" and then "password"; a null value throws instead of emitting JSON null.
   */
  override fun toJson(writer: JsonWriter, value: DeleteMeInput?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }
}
