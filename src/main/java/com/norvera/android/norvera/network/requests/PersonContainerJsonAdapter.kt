/*
 * Converts a JSON object with a single "person" key to and from PersonContainer. The nested object
 * goes to the Person adapter obtained from Moshi. Because no default values are involved, fromJson
 * calls the constructor directly and uses no mask.
 */
package com.norvera.android.norvera.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonContainerJsonAdapter(moshi: Moshi) : JsonAdapter<PersonContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("person")

    private val personAdapter: JsonAdapter<Person> = moshi.adapter(Person::class.java, emptySet(),
            "person")

    override fun toString(): String = "GeneratedJsonAdapter(${"PersonContainer"})"

    override fun fromJson(reader: JsonReader): PersonContainer {
        // Stays null until the key is read. If the key appears twice, the later value overwrites
        // the earlier one.
        var person: Person? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    person = personAdapter.fromJson(reader)
                    // An explicit null is rejected here, and an absent key is rejected after the
                    // loop by missingProperty. In both cases the call throws instead of building a
                    // container.
                    if (person == null) {
                        throw Util.unexpectedNull("person", "person", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonContainer(
            person = person ?: throw Util.missingProperty("person", "person", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PersonContainer?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("person")
        personAdapter.toJson(writer, value_.person)
        writer.endObject()
    }
}
