/*
 * Holds the remote configuration as Gson fills it from JSON: plain fields, no setters, and
 * defaults where the JSON omits a key. Features ties each screen to a FeatureItem, and Config
 * carries formats and texts. A missing object or feature leaves its field null and a missing
 * boolean false, so readers must check for null.
 */
package com.allelor.scaletickets.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The app's remote configuration: which features the company has switched on, and the texts and formats the
 * screens show. JSON names are snake_case (the app's Gson policy); the feature keys are those of
 * ConfigUtils.Feature.
 */
public class ApplicationMetadata {
    /**
     * Null when the JSON has no features object, so a caller reading a feature must check both
     * levels.
     */
    private Features features;
    private Config config;

    public Features getFeatures() {
        return features;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * A feature with no entry in the JSON reads as null here, which is how an absent feature
     * shows. The two boolean flags default to false.
     */
    public static class Features {
        private boolean failedLoginEnabled;
        private boolean rainAndHailEnabled;
        /**
         * Chooses which data source the cash bid screens read from. Null when the server does not
         * send it.
         */
        private MarketSourceEnum cashBidsDataSource;
        private FeatureItem cashBids;
        private FeatureItem contracts;
        /**
         * The key is given outright because the field name converted to snake_case would differ
         * from it: priceLaters becomes price_laters, but the JSON key is price_later.
         */
        @SerializedName("price_later")
        private FeatureItem priceLaters;
        private FeatureItem futures;
        private FeatureItem prepaidContracts;
        private FeatureItem offers;
        private FeatureItem esign;
        private FeatureItem tickets;
        private FeatureItem news;
        private FeatureItem commodityBalances;
        private FeatureItem dataPushPartners;
        private FeatureItem settlements;
        private FeatureItem weather;
        /**
         * The same applies to work_order, delivery_ticket and outbound_ticket: the singular keys
         * do not match the plural field names.
         */
        @SerializedName("work_order")
        private FeatureItem workOrders;
        @SerializedName("delivery_ticket")
        private FeatureItem deliveryTickets;
        @SerializedName("outbound_ticket")
        private FeatureItem outboundTickets;
        private FeatureItem notifications;

        public boolean isFailedLoginEnabled() {
            return failedLoginEnabled;
        }

        public boolean isRainAndHailEnabled() {
            return rainAndHailEnabled;
        }

        public MarketSourceEnum getCashBidsDataSource() {
            return cashBidsDataSource;
        }

        public FeatureItem getCashBids() {
            return cashBids;
        }

        public FeatureItem getContracts() {
            return contracts;
        }

        public FeatureItem getPriceLaters() {
            return priceLaters;
        }

        public FeatureItem getFutures() {
            return futures;
        }

        public FeatureItem getPrepaidContracts() {
            return prepaidContracts;
        }

        public FeatureItem getOffers() {
            return offers;
        }

        public FeatureItem getEsign() {
            return esign;
        }

        public FeatureItem getTickets() {
            return tickets;
        }

        public FeatureItem getNews() {
            return news;
        }

        public FeatureItem getCommodityBalances() {
            return commodityBalances;
        }

        public FeatureItem getDataPushPartners() {
            return dataPushPartners;
        }

        public FeatureItem getSettlements() {
            return settlements;
        }

        public FeatureItem getWeather() {
            return weather;
        }

        public FeatureItem getWorkOrders() {
            return workOrders;
        }

        public FeatureItem getDeliveryTickets() {
            return deliveryTickets;
        }

        public FeatureItem getOutboundTickets() {
            return outboundTickets;
        }

        public FeatureItem getNotifications() {
            return notifications;
        }
    }
}
