/*
 * Converts Joda DateTime values to and from JSON strings with one shared formatter, so writing and
 * reading agree on the format.
 */
package com.allelor.scaletickets.data.utils.adapters

import com.allelor.scaletickets.utils.ISOTimeZone
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.joda.time.DateTime

/** Reads and writes a DateTime as ISO-8601 text with its offset. */
open class DateTimeAdapter : TypeAdapter<DateTime>() {
    override fun write(out: JsonWriter, value: DateTime?) {
        out.value(ISOTimeZone.FORMATTER.print(value))
    }

    /**
     * withOffsetParsed keeps the offset written in the text, so text ending in -06:00 reads back
     * at -06:00 rather than in the device's zone.
     */
    override fun read(input: JsonReader): DateTime? =
        ISOTimeZone.FORMATTER.withOffsetParsed().parseDateTime(input.nextString())
}
