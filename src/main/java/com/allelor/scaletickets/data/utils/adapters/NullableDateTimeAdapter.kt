package com.allelor.scaletickets.data.utils.adapters

import com.allelor.scaletickets.utils.ISOTimeZone
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.joda.time.DateTime

/** As DateTimeAdapter, with JSON null (or an empty string) read and written as a null DateTime. */
class NullableDateTimeAdapter : DateTimeAdapter() {
    override fun write(out: JsonWriter, value: DateTime?) {
        if (value == null) out.nullValue() else super.write(out, value)
    }

    override fun read(input: JsonReader): DateTime? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }
        val text = input.nextString()
        return if (text.isEmpty()) null else ISOTimeZone.FORMATTER.withOffsetParsed().parseDateTime(text)
    }
}
