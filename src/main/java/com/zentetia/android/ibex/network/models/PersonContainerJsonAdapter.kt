/*
 * Converts a PersonContainer to and from a JSON object holding one required "person" key, handing
 * the nested value to the Person adapter obtained from the given Moshi instance. Unknown keys are
 * skipped while reading.
 */
package com.zentetia.android.ibex.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonContainerJsonAdapter(moshi: Moshi) : JsonAdapter<PersonContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("person")

    private val personAdapter: JsonAdapter<Person> = moshi.adapter(Person::class.java, emptySet(), "person")

    override fun toString(): String {
        val s = StringBuilder(37).append("GeneratedJsonAdapter(PersonContainer)" as CharSequence)
        return s.toString()
    }

    override fun fromJson(reader: JsonReader): PersonContainer {
        var person: Person? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index into options, or -1 for an unknown name. For an unknown
            // name, the name and its whole value are skipped and -1 falls through to the empty
            // else branch.
            val s = reader.selectName(options).let { if (it != -1) it else { reader.skipName(); reader.skipValue(); return@let it } }
            when (s) {
                0 -> {
                    person = personAdapter.fromJson(reader)
                    // A "person": null value fails here, while a missing key is caught only after
                    // the object closes.
                    if (person == null) {
                        throw Util.unexpectedNull("person", "person", reader)
                    }
                }

                else -> {
                    // Do nothing
                }

            }
        }
        reader.endObject()
        return PersonContainer(
            person =
            if (person == null) {
                // Reached only when no "person" key appeared in the object.
                throw Util.missingProperty("person", "person", reader)
            } else {
                person
            }
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonContainer?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("person")
        personAdapter.toJson(writer, value.person)
        writer.endObject()
    }
}
