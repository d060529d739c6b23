/*
 * Checks DateUtils' parsing and formatting of dates: ISO-8601 strings to java.util.Date or Joda
 * DateTime and back, several display formats, and the relative texts used for news and
 * notifications. Every test runs with UTC as the default zone and US as the default locale, set
 * before it, so the expected strings do not depend on the machine.
 */
package com.allelor.scaletickets.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Before
    public void utc() {
        // Both the java.util and the Joda default zones are set, so the result is the same
        // whichever library a formatter uses. The US locale fixes month names and the AM/PM
        // marker, as in "2:30 PM".
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        DateTimeZone.setDefault(DateTimeZone.UTC);
        Locale.setDefault(Locale.US);
    }

    @Test
    public void isoFormatKeepsMicrosecondsAsAFraction() {
        // A Date holds only milliseconds, so .123456 is cut to .123. Encoding pads it back out to
        // six digits as .123000 and writes the UTC offset as +00:00. Text that cannot be parsed
        // gives null, not an exception.
        Date date = DateUtils.parseDate(DateUtils.ISO_8601_DATE_FORMAT, "2024-05-01T10:00:00.123456Z");
        assertEquals(new DateTime("2024-05-01T10:00:00.123Z").getMillis(), date.getTime());
        assertEquals("2024-05-01T10:00:00.123000+00:00", DateUtils.encodeDate(DateUtils.ISO_8601_DATE_FORMAT, date));
        assertNull(DateUtils.parseDate(DateUtils.ISO_8601_DATE_FORMAT, "not a date"));
    }

    @Test
    public void isoDateTimesKeepTheirOffsetAndPrintBack() {
        DateTime parsed = DateUtils.parseDateTime("2024-05-01T14:30:00-05:00");
        // The parsed DateTime keeps the -05:00 offset from the string instead of moving to the
        // default UTC zone, so it prints back unchanged, with milliseconds added.
        assertEquals(DateTimeZone.forOffsetHours(-5), parsed.getZone());
        assertEquals("2024-05-01T14:30:00.000-05:00", DateUtils.formatDateTime(parsed));
        assertNull(DateUtils.parseDateTime("May 1st"));
    }

    @Test
    public void displayFormats() {
        assertEquals("May 2024", DateUtils.formatDate("2024-05-01T14:30:00Z"));
        assertEquals("05/01/2024", DateUtils.formatMonthDayYear("2024-05-01T14:30:00Z"));
        assertEquals("2024-03-15", DateUtils.formatFilterDate("03/15/2024"));
        // Midnight prints as "-" rather than "12:00 AM".
        assertEquals("-", DateUtils.formatTime("2024-05-01T00:00:00+00:00"));
        assertEquals("2:30 PM", DateUtils.formatTime("2024-05-01T14:30:00Z"));
        assertNull(DateUtils.formatMonthDay(null));
    }

    @Test
    public void newsTimesAreRelativeForThirteenHours() {
        // The relative-time phrases come from the Robolectric application's resources.
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("5 min ago", DateUtils.formatForNews(DateTime.now().minusMinutes(5).toString(), res));
        // 150 minutes is split into 2 hours and 30 minutes. A time older than the relative window
        // prints as a full date, with a zero-padded day and a lowercase am/pm.
        assertEquals("2 hours 30 min ago",
                DateUtils.formatForNews(DateTime.now().minusMinutes(150).toString(), res));
        assertEquals("March 05, 2021 3:07pm", DateUtils.formatForNews("2021-03-05T15:07:00Z", res));
        assertEquals("Yesterday", DateUtils.formatForNotification(DateTime.now().minusDays(1).toString()));
    }
}
