/*
 * Converts dates between strings and Date, DateTime and LocalDateTime values, and formats them for
 * display. Caller-supplied patterns go through SimpleDateFormat; ISO 8601 text and the fixed
 * display patterns go through Joda-Time. Every method is static and stateless and builds its
 * formatter per call. Most methods turn null input or a parse or pattern failure into a null
 * result (or false for isToday and isYesterday) instead of throwing. Strings parsed with new
 * DateTime(String) are converted to the device's default time zone, so displayed fields show
 * device time rather than the offset written in the text.
 */
package com.allelor.scaletickets.utils;

import android.content.res.Resources;

import com.allelor.scaletickets.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.annotation.Nullable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateUtils {

    /**
     * Month-day-year separated by dashes, for example 03-01-2021.
     */
    public static final String FILTER_DISPLAY_DATE_FORMAT = "MM-dd-yyyy";

    public static final String ISO_8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX";
    /**
     * Only the exact ISO_8601_DATE_FORMAT string is routed to Joda, so this pattern goes through
     * SimpleDateFormat, where XXX writes an offset such as +05:00, or Z for zero.
     */
    public static final String ISO_8601_DATE_FORMAT_NO_PARTIAL_SEC = "yyyy-MM-dd'T'HH:mm:ssXXX";
    // SimpleDateFormat reads every "S" digit as milliseconds, so the six-digit fraction of
    // ISO_8601_DATE_FORMAT is read and written by Joda, where it is a fraction of a second.
    private static final String ISO_8601_MICROS = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZ";

    @Nullable
    public static String encodeDate(String format, @Nullable Date date) {
        if (format == null || date == null) {
            return null;
        }

        // new DateTime(date) uses the default zone, so 12:00:00.123 in a +02:00 zone prints as
        // 12:00:00.123000+02:00. Joda holds milliseconds, so the last three fraction digits are
        // always zero.
        if (ISO_8601_DATE_FORMAT.equals(format)) {
            return new DateTime(date).toString(ISO_8601_MICROS);
        }

        // Any other pattern uses SimpleDateFormat in the default locale; an invalid pattern throws
        // IllegalArgumentException from the constructor, which yields null.
        try {
            final SimpleDateFormat dateFormat =
                    new SimpleDateFormat(format, Locale.getDefault());
            return dateFormat.format(date);
        } catch (NullPointerException | IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static Date parseDate(String format, String date) {
        if (format == null || date == null) {
            return null;
        }

        // Routed through parseDateTime so the six-digit fraction is read as a fraction of a
        // second. The parsed offset is kept by Joda, but the returned Date stores only the
        // instant.
        if (ISO_8601_DATE_FORMAT.equals(format)) {
            DateTime dateTime = parseDateTime(date);
            return dateTime == null ? null : dateTime.toDate();
        }

        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing; only text that does not match at all raises ParseException.
        try {
            final SimpleDateFormat dateFormat =
                    new SimpleDateFormat(format, Locale.getDefault());
            return dateFormat.parse(date);
        } catch (ParseException | NullPointerException | IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static String convertDateFormat(
            String inputDateFormat, String outputDateFormat, String inputDate) {

        // Parses with one pattern and reprints with the other; for example, input pattern
        // MM/dd/yyyy, output pattern yyyy-MM-dd and text 03/01/2021 give 2021-03-01. Any null
        // argument, bad pattern or unparsable text gives null.
        if (inputDateFormat == null || outputDateFormat == null || inputDate == null) {
            return null;
        }

        try {
            SimpleDateFormat inputFormatter = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
            Date date = inputFormatter.parse(inputDate);

            SimpleDateFormat outputFormatter = new SimpleDateFormat(outputDateFormat, Locale.getDefault());
            return outputFormatter.format(date);
        } catch (ParseException | NullPointerException | IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static String convertISODateTo(@Nullable String ISODate, @Nullable String format) {
        if (ISODate == null || format == null) {
            return null;
        }

        try {
            // dateTimeParser accepts a date alone, or a date with a time and an optional offset.
            // The result is in the default zone, so the printed fields are device-local time.
            DateTimeFormatter parser = ISODateTimeFormat.dateTimeParser();
            return DateTimeFormat.forPattern(format).print(parser.parseDateTime(ISODate));
        } catch (IllegalArgumentException | UnsupportedOperationException e) {
            return null;
        }
    }

    @Nullable
    public static LocalDateTime parseLocalDateTime(@Nullable String isoDateTime) {
        if (isoDateTime == null) {
            return null;
        }

        try {
            // Any offset in the text is parsed but ignored, so 2021-03-01T10:00:00-05:00 yields
            // 10:00 on March 1 with no zone adjustment.
            return ISODateTimeFormat.dateTimeParser().parseLocalDateTime(isoDateTime);
        } catch (IllegalArgumentException | UnsupportedOperationException e) {
            return null;
        }
    }

    @Nullable
    public static DateTime parseDateTime(@Nullable String isoDateTime) {
        if (isoDateTime == null) {
            return null;
        }

        try {
            // withOffsetParsed makes the returned DateTime keep the offset written in the text
            // instead of converting it to the default zone. ISOTimeZone.FORMATTER decides which
            // text is accepted, and formatDateTime prints with the same formatter.
            return ISOTimeZone.FORMATTER.withOffsetParsed().parseDateTime(isoDateTime);
        } catch (IllegalArgumentException | UnsupportedOperationException e) {
            return null;
        }
    }

    @Nullable
    public static String formatDateTime(@Nullable DateTime dateTime) {
        if (dateTime == null) {
            return null;
        }

        try {
            return ISOTimeZone.FORMATTER.print(dateTime);
        } catch (IllegalArgumentException | UnsupportedOperationException e) {
            return null;
        }
    }

    @Nullable
    public static String formatDate(String isoDate) {
        if (isoDate == null) {
            return null;
        }

        try {
            // new DateTime(String) converts to the default zone, so 2021-03-01T02:00:00+00:00
            // shows as Feb 2021 on a device at UTC-05:00.
            return formatDate(new DateTime(isoDate));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static String formatDate(DateTime date) {
        if (date == null) {
            return null;
        }

        try {
            return date.toString("MMM yyyy");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static String formatFilterDate(String inputDate) {
        if (inputDate == null) {
            return null;
        }

        try {
            // Lenient parsing reads 02/30/2021 as March 2 and returns 2021-03-02; only text that
            // fails to parse reaches the catch.
            SimpleDateFormat inputFormatter =
                    new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            Date date = inputFormatter.parse(inputDate);

            SimpleDateFormat outputFormatter =
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            return outputFormatter.format(date);
        } catch (ParseException | NullPointerException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    public static String formatAssociatedTicket(String isoDate) {
        if (isoDate == null) {
            return null;
        }

        try {
            // hh pads the hour to two digits, giving 03/01/21 02:05 PM, where timestampWithYear's
            // h gives 2:05 PM.
            return new DateTime(isoDate).toString("MM/dd/yy hh:mm aa");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static String formatMonthDayYear(@Nullable String isoDate) {
        if (isoDate == null) {
            return null;
        }

        try {
            return new DateTime(isoDate).toString("MM/dd/yyyy");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static String formatMonthDayYear(@Nullable DateTime date) {
        if (date == null) {
            return null;
        }

        return date.toString("MM/dd/yyyy");
    }

    @Nullable
    public static String formatMonthDay(String isoDate) {
        if (isoDate == null) {
            return null;
        }

        try {
            return new DateTime(isoDate).toString("MMMM dd");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static String formatMonthDayShortYear(String isoDate) {
        if (isoDate == null) {
            return null;
        }

        try {
            return new DateTime(isoDate).toString("MM/dd/yy");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Needs a non-null date; unlike the String overload, there is no null branch.
     */
    public static String formatMonthDayShortYear(DateTime date) {
        return date.toString("MM/dd/yy");
    }

    @Nullable
    public static String timestampWithYear(String isoDate) {
        if (isoDate == null) {
            return null;
        }

        try {
            return new DateTime(isoDate).toString("MM/dd/yy h:mm aa");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String timestampWithYear(DateTime date) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("MM/dd/yy h:mm aa");
        // The formatter is pinned to the default zone, so a DateTime carried in another zone is
        // printed as device time.
        fmt = fmt.withZone(DateTimeZone.getDefault());
        return fmt.print(date.toDateTime());
    }

    @Nullable
    public static String formatTime(@Nullable String isoDate) {
        if (isoDate == null) {
            return null;
        }

        // Only the exact text T00:00:00+00:00, midnight at zero offset, is shown as a dash;
        // midnight written with Z or another offset is formatted normally.
        if (isoDate.contains("T00:00:00+00:00")) {
            return "-";
        }

        try {
            return new DateTime(isoDate).toString("h:mm aa");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static String formatForLastUpdated(DateTime date) {
        if (date == null) {
            return null;
        }

        try {
            // Converted to the default zone before printing; the pattern has no year, for example
            // 03/01 2:05 PM.
            return date.toDateTime(DateTimeZone.getDefault()).toString("MM/dd h:mm aa");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static String formatForNotification(String isoDate) {
        if (isoDate == null) {
            return null;
        }

        try {
            // The parsed date is in the default zone, so today and yesterday are decided by the
            // device-local calendar date. A time from today shows as 2:05 PM, yesterday evening
            // shows as Yesterday, and anything older shows as 02/27/21.
            DateTime date = new DateTime(isoDate);

            if (isToday(date)) {
                return date.toString("h:mm aa");
            } else if (isYesterday(date)) {
                return "Yesterday";
            } else {
                return date.toString("MM/dd/yy");
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static String formatForNews(String isoDate, Resources resources) {
        if (isoDate == null || resources == null) {
            return null;
        }

        try {
            DateTime date = DateTime.parse(isoDate).withZone(DateTimeZone.getDefault());
            // Measures the duration from the date to now. A future date gives a negative duration,
            // which falls into the minutes branch with a negative count.
            Duration duration = new Duration(date, DateTime.now());

            if (duration.getStandardMinutes() < 60) {
                return duration.getStandardMinutes() + resources.getString(R.string.min_ago);
            } else if (duration.getStandardHours() < 13) {
                // Minutes past the whole hours: 150 minutes gives 2 hours and 30 left, built as 2,
                // the hours string, 30, then the min_ago string.
                long minutesLeft =
                        (duration.getStandardMinutes() - (duration.getStandardHours() * 60));
                return duration.getStandardHours()
                        + resources.getString(R.string.hours)
                        + minutesLeft
                        + resources.getString(R.string.min_ago);
            } else {
                // From 13 hours on, the full date is printed, lowercased, and then has its first
                // letter capitalised, so March 01, 2021 2:05PM becomes March 01, 2021 2:05pm.
                String formattedDate =
                        DateTimeFormat.forPattern("MMMM dd, YYYY h:mma").print(date).toLowerCase();
                return formattedDate.substring(0, 1).toUpperCase() + formattedDate.substring(1);
            }
        } catch (IllegalArgumentException | ArithmeticException e) {
            return null;
        }
    }

    @Nullable
    public static String formatForDateHeader(DateTime date) {
        if (date == null) {
            return null;
        }

        try {
            return DateTimeFormat.forPattern("EEEE, MMMM d").print(date);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    public static String formatExpirationTime(DateTime date) {
        if (date == null) {
            return null;
        }

        try {
            return DateTimeFormat.forPattern("MM/dd/yyyy hh:mm aa").print(date);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static boolean isToday(DateTime date) {
        if (date == null) {
            return false;
        }

        try {
            // Compares calendar dates only, ignoring the time: today in the default zone against
            // the date's day in its own zone.
            return LocalDate.now().compareTo(new LocalDate(date)) == 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean isYesterday(DateTime date) {
        if (date == null) {
            return false;
        }

        try {
            // Yesterday is today's local date minus one day, so the check crosses month and year
            // boundaries; for example, on March 1 it matches February 28 or 29.
            return LocalDate.now().minusDays(1).compareTo(new LocalDate(date)) == 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
