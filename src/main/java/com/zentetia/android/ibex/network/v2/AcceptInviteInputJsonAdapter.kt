/*
 * Converts AcceptInviteInput to and from a JSON object holding one share_token string, with the
 * string itself handled by Moshi's String adapter. Writing emits exactly that one key. Reading
 * accepts keys in any order, skips unknown ones, and fails unless share_token is present and
 * non-null.
 */
package com.zentetia.android.ibex.network.v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AcceptInviteInputJsonAdapter(moshi: Moshi) : JsonAdapter<AcceptInviteInput>() {

    /**
     * Lookup table for selectName: index 0 matches share_token, and any other name returns -1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("share_token")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "shareToken")

    @Suppress("MemberVisibilityCanBePrivate")
    override fun toJson(writer: JsonWriter, value_: AcceptInviteInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("share_token")
        stringAdapter.toJson(writer, value_.shareToken)
        writer.endObject()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    override fun fromJson(reader: JsonReader): AcceptInviteInput {
        var shareToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once; if the key repeats, the last value
                // wins.
                0 -> shareToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareToken", "share_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key arrives here as null and fails with a missing-property error, so {} is
        // rejected while {"x":1,"share_token":"t"} yields token t.
        return com.zentetia.android.ibex.network.v2.AcceptInviteInput(
                shareToken = shareToken ?: throw Util.missingProperty("shareToken", "share_token", reader)
        )
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AcceptInviteInput").append(')') }
}
