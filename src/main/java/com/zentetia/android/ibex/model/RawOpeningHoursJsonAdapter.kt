/*
 * Reads and writes RawOpeningHours as a JSON object with the keys day_of_week, valid_from,
 * valid_until, opens and closes. fromJson matches each key against a fixed option list, passes the
 * value to the Moshi adapter for its type, and records in a bit mask which properties appeared.
 * When every key appeared, it calls the primary constructor. Otherwise it uses reflection to call
 * a constructor that also takes the mask, so absent properties get their defaults. toJson writes
 * all five names in the same order for every non-null value.
 */
package com.zentetia.android.ibex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.DayOfWeek
import java.time.LocalTime
import java.util.Date

/**
 * Generated JSON adapter for [RawOpeningHours].
 */
class RawOpeningHoursJsonAdapter(moshi: Moshi) : JsonAdapter<RawOpeningHours>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches in fromJson must keep the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "day_of_week",
            "valid_from",
            "valid_until",
            "opens",
            "closes"
        )
    private val nullableDayOfWeekAdapter: JsonAdapter<DayOfWeek?> =
        moshi.adapter(DayOfWeek::class.java, emptySet(), "dayOfWeek")
    /**
     * Shared by valid_from and valid_until.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "validFrom")
    private val nullableLocalTimeAdapter: JsonAdapter<LocalTime?> =
        moshi.adapter(LocalTime::class.java, emptySet(), "opens")

    /**
     * Caches the mask-taking constructor. If two threads both see null, each looks it up and the
     * last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<RawOpeningHours>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RawOpeningHours)"

    override fun fromJson(reader: JsonReader): RawOpeningHours {
        reader.beginObject()

        // Each bit still set marks a property that was absent and takes its default value
        var mask = -1
        var dayOfWeek: DayOfWeek? = null
        var validFrom: Date? = null
        var validUntil: Date? = null
        var opens: LocalTime? = null
        var closes: LocalTime? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dayOfWeek = nullableDayOfWeekAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than taking its default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    validFrom = nullableDateAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    validUntil = nullableDateAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    opens = nullableLocalTimeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    closes = nullableLocalTimeAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The five fields clear bits 0 through 4, so -1 with all of them cleared is -32. With only
        // opens and closes present, clearing bits 8 and 16 from -1 gives -25, and the reflective
        // path runs.
        return if (mask == -32) {
            RawOpeningHours(
                dayOfWeek = dayOfWeek,
                validFrom = validFrom,
                validUntil = validUntil,
                opens = opens,
                closes = closes
            )
        } else {
            val constructor = constructorRef
                ?: RawOpeningHours::class.java.getDeclaredConstructor(
                    DayOfWeek::class.java,
                    Date::class.java,
                    Date::class.java,
                    LocalTime::class.java,
                    LocalTime::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            constructor.newInstance(
                dayOfWeek,
                validFrom,
                validUntil,
                opens,
                closes,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RawOpeningHours?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day_of_week")
        nullableDayOfWeekAdapter.toJson(writer, value_.dayOfWeek)
        writer.name("valid_from")
        nullableDateAdapter.toJson(writer, value_.validFrom)
        writer.name("valid_until")
        nullableDateAdapter.toJson(writer, value_.validUntil)
        writer.name("opens")
        nullableLocalTimeAdapter.toJson(writer, value_.opens)
        writer.name("closes")
        nullableLocalTimeAdapter.toJson(writer, value_.closes)
        writer.endObject()
    }
}
