/*
 * Checks FormatUtils' text for phone numbers, cash bids, prices, quantities and units. The number
 * of decimal places for cash bids is read from the app config held statically by ConfigUtils. A
 * helper installs a config with a given count, and the @After hook clears it, so each test starts
 * from the built-in default.
 */
package com.allelor.scaletickets.utils;

import static org.junit.Assert.assertEquals;

import com.allelor.scaletickets.data.model.ApplicationMetadata;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    @After
    public void clearConfig() {
        // The config is static, shared state. Clearing it keeps a place count set in one test from
        // changing the results of the next.
        ConfigUtils.setConfig(null);
    }

    private static void cashBidPlaces(int places) {
        // Snake-case field naming maps "decimal_place_format" and "cash_bid" in this JSON onto the
        // model's fields. The config sets only the cash bid place count.
        ConfigUtils.setConfig(new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create().fromJson("{\"config\":{\"decimal_place_format\":{\"cash_bid\":" + places + "}}}",
                        ApplicationMetadata.class));
    }

    @Test
    public void phonesAreGroupedWithDots() {
        assertEquals("701.555.1234", FormatUtils.formatPhoneWithDots("7015551234"));
        assertEquals("555.1234", FormatUtils.formatPhoneWithDots("5551234"));
        // Eleven digits get a leading one-digit group. Input containing non-digits comes back
        // unchanged.
        assertEquals("1.701.555.1234", FormatUtils.formatPhoneWithDots("17015551234"));
        assertEquals("(701) 555", FormatUtils.formatPhoneWithDots("(701) 555"));
    }

    @Test
    public void cashBidsTruncateToTheConfiguredPlaces() {
        // Cash bids are truncated, not rounded: 3.4567 becomes "3.45" by default, "3.456" with 3
        // places and "3" with 0 places. Empty text gives a dash.
        assertEquals("3.45", FormatUtils.cashBidFormat(3.4567));
        assertEquals("-", FormatUtils.cashBidFormatOrDash(""));
        assertEquals("0.0000", FormatUtils.cashBidFormat(0.00001));
        cashBidPlaces(3);
        assertEquals("3.456", FormatUtils.cashBidFormatOrDash("3.4567"));
        cashBidPlaces(0);
        assertEquals("3", FormatUtils.cashBidFormat(3.4567));
    }

    @Test
    public void pricesRoundOrTruncateByKind() {
        // Signed prices are rounded and always carry a sign: 1.5 gives "+1.50" and -0.125 gives
        // "-0.13". Offer prices are truncated (4.239 gives 4.23), while priceFormatOrDash rounds
        // the same value to 4.24. Futures prices use four places, so 3.12345 gives 3.1235.
        assertEquals("+1.50", FormatUtils.signedPriceFormat(1.5));
        assertEquals("-0.13", FormatUtils.signedPriceFormat("-0.125"));
        assertEquals("4.23", FormatUtils.offerPriceFormat("4.239"));
        assertEquals("4.24", FormatUtils.priceFormatOrDash(4.239));
        assertEquals("-", FormatUtils.priceFormatOrDash((Double) null));
        assertEquals("-", FormatUtils.futurePriceFormat((Double) null));
        assertEquals("3.1235", FormatUtils.futurePriceFormat("3.12345"));
        assertEquals("-", FormatUtils.futurePriceFormat("", true));
        // A change of 0.03125 prints with four places as 0.0312.
        assertEquals("0.0312", FormatUtils.changeFormat(0.03125));
        assertEquals("1,234,567", FormatUtils.quantityFormat(1234567));
        assertEquals("12 bu", FormatUtils.valueUomOrDash("12", "bu"));
    }
}
