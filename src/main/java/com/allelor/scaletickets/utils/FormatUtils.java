/*
 * Turns raw strings and numbers into display text: phone numbers with dots, placeholders for
 * missing values, and prices and quantities with fixed decimal patterns. String overloads of the
 * numeric formatters parse with Double.valueOf, so only null (and empty, where checked) becomes a
 * dash, and other non-numeric text throws NumberFormatException. Each DecimalFormat is built per
 * call with the default locale's symbols. Rounding is HALF_UP for signed, plain and futures
 * prices, DOWN for cash bid and offer prices, and DecimalFormat's default for change values.
 * cashBidFormat takes its decimal places from the metadata loaded into ConfigUtils.
 */
package com.allelor.scaletickets.utils;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import javax.annotation.Nonnull;

public class FormatUtils {

    /**
     * Only all-digit strings of length 10, 7 or 11 are dotted: 5551234567 gives 555.123.4567,
     * 5551234 gives 555.1234, and 15551234567 gives 1.555.123.4567. Anything else comes back
     * unchanged.
     */
    public static String formatPhoneWithDots(String phone) {
        if (phone == null || !TextUtils.isDigitsOnly(phone)) {
            return phone;
        }

        if (phone.length() == 10) {
            return phone.replaceFirst("(\\d{3})(\\d{3})(\\d+)", "$1.$2.$3");
        } else if (phone.length() == 7) {
            return phone.replaceFirst("(\\d{3})(\\d+)", "$1.$2");
        } else if (phone.length() == 11) {
            return phone.replaceFirst("(\\d)(\\d{3})(\\d{3})(\\d+)", "$1.$2.$3.$4");
        }

        return phone;
    }

    public static String valueOrDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    public static String valueOrEmptyString(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Double.toString switches to exponent form from ten million up, so 10000000 shows as 1.0E7.
     */
    public static String valueOrDash(Double value) {
        if (value == null) {
            return "-";
        } else {
            return value.toString();
        }
    }

    public static @Nonnull String valueUomOrDash(String value, String unitOfMeasure) {
        if (TextUtils.isEmpty(value)) {
            return "-";
        }

        if (TextUtils.isEmpty(unitOfMeasure)) {
            return value;
        }

        return value + " " + unitOfMeasure;
    }

    /**
     * Same rule as valueUomOrDash, but a missing value gives null instead of a dash.
     */
    public static String valueUomOrNull(String value, String unitOfMeasure) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        if (TextUtils.isEmpty(unitOfMeasure)) {
            return value;
        }

        return value + " " + unitOfMeasure;
    }

    public static String signedPriceFormat(String value) {
        if (value == null) {
            return null;
        }
        return signedPriceFormat(Double.valueOf(value));
    }

    public static String signedPriceFormat(Double value) {
        if (value == null) {
            return null;
        }
        // The pattern writes a sign on both sides: 0.125 gives +0.13 and -0.125 gives -0.13.
        DecimalFormat df = new DecimalFormat("+0.00;-0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }

    public static String priceFormatOrDash(String value) {
        if (value == null) {
            return "-";
        }

        return priceFormatOrDash(Double.valueOf(value));
    }

    public static String priceFormatOrDash(Double value) {
        if (value == null) {
            return "-";
        }

        DecimalFormat df = new DecimalFormat("#0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }

    public static String cashBidFormatOrDash(String value) {
        if (value == null || value.isEmpty()) {
            return "-";
        }

        return cashBidFormat(Double.valueOf(value));
    }

    public static String cashBidFormat(Double value) {
        // Values strictly between -0.0001 and 0.0001 print as 0.0000 whatever the configured
        // places are. The Double must be non-null.
        if (value < 0.0001 && value > -0.0001) {
            return "0.0000";
        }

        int decimalPlaces;
        try {
            // Any null in the metadata chain, including no config set, throws NullPointerException
            // here and falls back to 2 places.
            decimalPlaces =
                    ConfigUtils.getConfig().getConfig().getDecimalPlaceFormat().getCashBid();
        } catch (NullPointerException e) {
            decimalPlaces = 2;
        }

        // Builds "#0." plus one zero per place, so 3 places gives "#0.000" and 0 places "#0".
        StringBuilder format = new StringBuilder(decimalPlaces > 0 ? "#0." : "#0");

        for (int i = 0; i < decimalPlaces; i++) {
            format.append("0");
        }

        DecimalFormat df = new DecimalFormat(format.toString());
        // DOWN truncates toward zero: 4.2389 at 2 places gives 4.23, and -4.2389 gives -4.23.
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(value);
    }

    public static String futurePriceFormat(String value) {
        if (value == null) {
            return "-";
        }

        DecimalFormat df = new DecimalFormat("#0.0000");
        df.setRoundingMode(RoundingMode.HALF_UP);

        return df.format(Double.valueOf(value));
    }

    public static String futurePriceFormat(String value, boolean emptyOrNullDash) {
        // With emptyOrNullDash false, an empty string reaches Double.valueOf and throws
        // NumberFormatException instead of giving a dash.
        if (value == null || (emptyOrNullDash && value.isEmpty())) {
            return "-";
        }

        DecimalFormat df = new DecimalFormat("#0.0000");
        df.setRoundingMode(RoundingMode.HALF_UP);

        return df.format(Double.valueOf(value));
    }

    public static String futurePriceFormat(Double value) {
        if (value == null) {
            return "-";
        }

        DecimalFormat df = new DecimalFormat("#0.0000");
        df.setRoundingMode(RoundingMode.HALF_UP);

        String formattedPrice = df.format(value);
        return valueOrDash(formattedPrice);
    }

    public static String offerPriceFormat(String value) {
        if (value == null) {
            return "-";
        }

        return offerPriceFormat(Double.valueOf(value));
    }

    public static String offerPriceFormat(Double value) {
        // Truncates, so 2.999 gives 2.99; a null Double is not handled here.
        DecimalFormat df = new DecimalFormat("#0.00");
        df.setRoundingMode(RoundingMode.DOWN);

        return df.format(value);
    }

    public static String quantityFormat(int value) {
        // Grouping repeats every three digits, so 1234567890 gives 1,234,567,890, with no
        // decimals.
        DecimalFormat df = new DecimalFormat("#,###,###");
        return df.format(value);
    }

    public static String changeFormat(String value) {
        if (value == null) {
            return "-";
        }

        return changeFormat(Double.valueOf(value));
    }

    public static String changeFormat(Double value) {
        // No rounding mode is set, so DecimalFormat's default HALF_EVEN applies at four places.
        DecimalFormat df = new DecimalFormat("#0.0000");
        return df.format(value);
    }

    public static String changeFormat(Integer value) {
        if (value == null) {
            return "-";
        }

        // An integer prints with four zero decimals, so 5 gives 5.0000.
        DecimalFormat df = new DecimalFormat("#0.0000");
        return df.format(value);
    }

    public static String nonNullOrDash(String value) {
        // Unlike valueOrDash, an empty string is returned as is; only null becomes a dash.
        return value == null ? "-" : value;
    }
}
