package com.allelor.scaletickets.utils;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.ISODateTimeFormat;

/** ISO-8601 date-times with their offset: prints "2024-05-01T14:30:00.000-05:00", parses any ISO form. */
public class ISOTimeZone {
    public static final DateTimeFormatter FORMATTER = new DateTimeFormatterBuilder()
            .append(ISODateTimeFormat.dateTime().getPrinter(), ISODateTimeFormat.dateTimeParser().getParser())
            .toFormatter();
}
