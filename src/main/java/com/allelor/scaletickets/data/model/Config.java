/*
 * Read-only fields filled by Gson from the metadata's config object. Any key the JSON lacks stays
 * null, or false for the login flag. Disclaimer links come either as plain strings or as Link
 * objects that pair display text with a target.
 */
package com.allelor.scaletickets.data.model;

/**
 * The "config" part of ApplicationMetadata: number formats, the cash-bid login rule and the disclaimers shown
 * under cash bids and futures.
 */
public class Config {
    private DecimalPlaceFormat decimalPlaceFormat;
    /**
     * A primitive, so a missing key reads as false rather than null.
     */
    private boolean cashBidsRequireLogin;
    private String cashBidsDisclaimer;
    private Link cashBidsDisclaimerLinkOne;
    private Link cashBidsDisclaimerLinkTwo;
    private String cashBidsDisclaimerImageUrl;
    private String cashBidsDisclaimerImageUrl2;
    /**
     * The first image link is a Link object while the second is a bare string, so the two must be
     * read differently.
     */
    private Link cashBidsDisclaimerImageLink;
    private String cashBidsDisclaimerImageLink2;
    private String futuresDisclaimer;
    private String futuresDisclaimerUrl;
    private String futuresDisclaimerImageUrl;
    private String futuresDisclaimerImageUrl2;
    private String futuresDisclaimerImageLink2;

    /**
     * Null when the config has no decimal place format object.
     */
    public DecimalPlaceFormat getDecimalPlaceFormat() {
        return decimalPlaceFormat;
    }

    public boolean getCashBidsRequireLogin() {
        return cashBidsRequireLogin;
    }

    public String getCashBidsDisclaimer() {
        return cashBidsDisclaimer;
    }

    public Link getCashBidsDisclaimerLinkOne() {
        return cashBidsDisclaimerLinkOne;
    }

    public Link getCashBidsDisclaimerLinkTwo() {
        return cashBidsDisclaimerLinkTwo;
    }

    public String getCashBidsDisclaimerImageUrl() {
        return cashBidsDisclaimerImageUrl;
    }

    public String getCashBidsDisclaimerImageUrl2() {
        return cashBidsDisclaimerImageUrl2;
    }

    public Link getCashBidsDisclaimerImageLink() {
        return cashBidsDisclaimerImageLink;
    }

    public String getCashBidsDisclaimerImageLink2() {
        return cashBidsDisclaimerImageLink2;
    }

    public String getFuturesDisclaimer() {
        return futuresDisclaimer;
    }

    public String getFuturesDisclaimerUrl() {
        return futuresDisclaimerUrl;
    }

    public String getFuturesDisclaimerImageUrl() {
        return futuresDisclaimerImageUrl;
    }

    public String getFuturesDisclaimerImageUrl2() {
        return futuresDisclaimerImageUrl2;
    }

    public String getFuturesDisclaimerImageLink2() {
        return futuresDisclaimerImageLink2;
    }

    public static class DecimalPlaceFormat {
        /**
         * An Integer, so a missing count is null rather than 0, and readers need their own
         * default.
         */
        private Integer cashBid;

        public Integer getCashBid() {
            return cashBid;
        }
    }

    /**
     * Text to show and the target it opens. Either part may be null.
     */
    public static class Link {
        private String displayText;
        private String link;

        public String getDisplayText() {
            return displayText;
        }

        public String getLink() {
            return link;
        }
    }
}
