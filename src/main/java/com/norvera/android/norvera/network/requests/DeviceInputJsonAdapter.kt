/*
 * Converts DeviceInput to and from a JSON object with snake_case keys using Moshi. fromJson
 * accepts the keys in any order, matches each name by its index in the options table, and fills in
 * defaults for keys that are absent. toJson writes all four keys in a fixed order. The String,
 * nullable String and List<String> adapters are fetched from Moshi once, when the adapter is
 * built, and reused on every call.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeviceInputJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("locale_code",
            "push_notification_token", "push_notification_supported_types",
            "push_notification_service")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "locale")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "token")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
                    String::class.java), emptySet(), "types")

    override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(")
            .append("DeviceInput").append(')').toString()

    override fun fromJson(reader: JsonReader): DeviceInput {
        var locale: String? = null
        var token: String? = null
        var types: List<String>? = null
        var service: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the matched name in options, so the branches 0 to
            // 3 must follow the order of the Options.of list, and -1 means the name matched none
            // of them.
            when (reader.selectName(options)) {
                // An explicit JSON null for locale_code, push_notification_supported_types or
                // push_notification_service throws, while push_notification_token accepts null
                // through the nullable adapter.
                0 -> locale = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locale", "locale_code", reader)
                1 -> token = nullableStringAdapter.fromJson(reader)
                2 -> types = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("types_", "push_notification_supported_types",
                                reader)
                3 -> service = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("service", "push_notification_service", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys fall back here: a missing locale_code gives "", missing types gives
        // UpdateDeviceRequest.knownTypes, missing service gives "fcm", and a missing token stays
        // null.
        return DeviceInput(
                locale = locale ?: "",
                token = token,
                types = types ?: UpdateDeviceRequest.knownTypes,
                service = service ?: "fcm"
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceInput?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locale_code")
        stringAdapter.toJson(writer, value.locale)
        writer.name("push_notification_token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("push_notification_supported_types")
        listOfStringAdapter.toJson(writer, value.types)
        writer.name("push_notification_service")
        stringAdapter.toJson(writer, value.service)
        writer.endObject()
    }
}
