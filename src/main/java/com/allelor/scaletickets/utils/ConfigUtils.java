/*
 * Holds the loaded ApplicationMetadata in a static field and maps each Feature constant to two
 * things: its feature item inside that metadata, and a fallback string resource for its title.
 * setConfig stores the metadata and, on its first call, caches the application's Resources.
 * getTitleForFeature then prefers the display name from the feature item and falls back to the
 * resource string. Feature.getFeatureItem reads the static config directly, so setConfig must run
 * before titles or items are requested; isEnabled guards against this by checking isSet first. All
 * of this state is static and shared by every caller in the process.
 */
package com.allelor.scaletickets.utils;

import android.content.res.Resources;
import android.text.TextUtils;

import com.allelor.scaletickets.R;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.data.model.ApplicationMetadata;
import com.allelor.scaletickets.data.model.FeatureItem;

import javax.annotation.Nullable;

import org.parceler.Parcel;

public class ConfigUtils {
    /**
     * Null until setConfig is called; each later call replaces it, and setConfig(null) clears it
     * so isSet returns false.
     */
    private static ApplicationMetadata config;

    public static boolean isSet() {
        return config != null;
    }

    @Nullable
    public static ApplicationMetadata getConfig() {
        return config;
    }

    public static void setConfig(ApplicationMetadata config) {
        ConfigUtils.config = config;
        // Resources are fetched only on the first call and kept for later calls.
        // getTitleForFeature relies on this cache, so it cannot be used before setConfig has run
        // at least once.
        if (resources == null) {
            resources = ScaleTicketApplication.get().getResources();
        }
    }

    /**
     * Application Resources cached by setConfig; null until then.
     */
    private static Resources resources;

    /**
     * A display name that is null or empty counts as absent, so an item whose displayName is ""
     * falls back to the resource title from getDefaultNameRef. Every feature except OTHER reads
     * config here, so a config must be set.
     */
    public static String getTitleForFeature(Feature feature) {
        if (feature.getFeatureItem() != null && !TextUtils.isEmpty(feature.getFeatureItem().getDisplayName())) {
            return feature.getFeatureItem().getDisplayName();
        }

        return resources.getString(feature.getDefaultNameRef());
    }

    /**
     * Each constant carries the key string passed to its constructor, but getFeatureItem and
     * getDefaultNameRef switch on the constant itself, not on the key.
     */
    @Parcel
    public enum Feature {
        CASH_BIDS(KEY_CASH_BIDS),
        CONTRACTS(KEY_CONTRACTS),
        PRICE_LATERS(KEY_PRICE_LATERS),
        FUTURES(KEY_FUTURES),
        PREPAIDS(KEY_PREPAIDS),
        OFFERS(KEY_OFFERS),
        ESIGN(KEY_ESIGN),
        TICKETS(KEY_TICKETS),
        NEWS(KEY_NEWS),
        COMMODITY_BALANCE(KEY_COMMODITY_BALANCE),
        RAIN_AND_HAIL(KEY_RAIN_AND_HAIL),
        WALLET(KEY_WALLET),
        WEATHER(KEY_WEATHER),
        WORK_ORDER(KEY_WORK_ORDER),
        DELIVERY_TICKET(KEY_DELIVERY_TICKET),
        OUTBOUND_TICKET(KEY_OUTBOUND_TICKET),
        NOTIFICATIONS(KEY_NOTIFICATIONS),
        OTHER(KEY_OTHER);

        private String key;

        Feature() {
            key = KEY_CASH_BIDS;
        }

        Feature(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public
        @Nullable
        FeatureItem getFeatureItem() {
            // Returns this feature's item from the loaded metadata's features, or null when the
            // metadata has none. OTHER returns null without touching config; every other constant
            // dereferences config, so setConfig must have run first.
            switch (this) {
                case CASH_BIDS:
                    return config.getFeatures().getCashBids();
                case CONTRACTS:
                    return config.getFeatures().getContracts();
                case PRICE_LATERS:
                    return config.getFeatures().getPriceLaters();
                case FUTURES:
                    return config.getFeatures().getFutures();
                case PREPAIDS:
                    return config.getFeatures().getPrepaidContracts();
                case OFFERS:
                    return config.getFeatures().getOffers();
                case ESIGN:
                    return config.getFeatures().getEsign();
                case TICKETS:
                    return config.getFeatures().getTickets();
                case NEWS:
                    return config.getFeatures().getNews();
                case COMMODITY_BALANCE:
                    return config.getFeatures().getCommodityBalances();
                // RAIN_AND_HAIL and WALLET read the getters whose names match their keys,
                // data_push_partners and settlements, rather than their constant names.
                case RAIN_AND_HAIL:
                    return config.getFeatures().getDataPushPartners();
                case WALLET:
                    return config.getFeatures().getSettlements();
                case WEATHER:
                    return config.getFeatures().getWeather();
                case WORK_ORDER:
                    return config.getFeatures().getWorkOrders();
                case DELIVERY_TICKET:
                    return config.getFeatures().getDeliveryTickets();
                case OUTBOUND_TICKET:
                    return config.getFeatures().getOutboundTickets();
                case NOTIFICATIONS:
                    return config.getFeatures().getNotifications();
                case OTHER:
                    return null;
                default:
                    return config.getFeatures().getCashBids();
            }
        }

        /** A config is loaded and has an item for this feature. */
        public boolean isEnabled() {
            // isSet is checked first so that getFeatureItem, which dereferences config, is never
            // reached while config is null.
            return isSet() && getFeatureItem() != null;
        }

        public
        int getDefaultNameRef() {
            // Returns a string resource ID used as the fallback title. Every case except PREPAIDS
            // returns a fixed ID and needs no config.
            switch (this) {
                case CASH_BIDS:
                    return R.string.title_cash_bids;
                case CONTRACTS:
                    return R.string.title_contracts;
                case PRICE_LATERS:
                    return R.string.title_price_later_contracts;
                case FUTURES:
                    return R.string.title_futures;
                case PREPAIDS:
                    // Only the exact version string "1.1.0" selects the v110 title. Any other
                    // version, including null or no prepaid feature item, selects v100. This case
                    // calls getFeatureItem(), so it needs a set config.
                    if (getFeatureItem() != null && "1.1.0".equals(getFeatureItem().getVersion())) {
                        return R.string.title_prepaid_contracts_v110;
                    } else {
                        return R.string.title_prepaid_contracts_v100;
                    }
                case OFFERS:
                    return R.string.title_offer_list;
                case ESIGN:
                    return R.string.title_esign;
                case TICKETS:
                    return R.string.title_tickets;
                case NEWS:
                    return R.string.title_news;
                case COMMODITY_BALANCE:
                    return R.string.title_commodity_balances;
                case RAIN_AND_HAIL:
                    return R.string.title_rain_and_hail;
                case WALLET:
                    return R.string.title_wallet;
                case WEATHER:
                    return R.string.title_weather;
                case WORK_ORDER:
                    return R.string.title_work_orders;
                case DELIVERY_TICKET:
                    return R.string.title_delivery_ticket;
                case OUTBOUND_TICKET:
                    return R.string.title_outbound_ticket;
                case NOTIFICATIONS:
                    return R.string.title_notifications;
                case OTHER:
                    return R.string.title_other;
                default:
                    return R.string.title_cash_bids;
            }
        }

    }

    /**
     * These are compile-time constants, so the enum constructors above can use them although they
     * are declared after the enum. Most match their constant's name; the keys for RAIN_AND_HAIL
     * and WALLET are data_push_partners and settlements.
     */
    private static final String KEY_CASH_BIDS = "cash_bids";
    private static final String KEY_CONTRACTS = "contracts";
    private static final String KEY_PRICE_LATERS = "price_later";
    private static final String KEY_FUTURES = "futures";
    private static final String KEY_PREPAIDS = "prepaid_contracts";
    private static final String KEY_OFFERS = "offers";
    private static final String KEY_ESIGN = "esign";
    private static final String KEY_TICKETS = "tickets";
    private static final String KEY_NEWS = "news";
    private static final String KEY_COMMODITY_BALANCE = "commodity_balances";
    private static final String KEY_RAIN_AND_HAIL = "data_push_partners";
    private static final String KEY_WALLET = "settlements";
    private static final String KEY_WEATHER = "weather";
    private static final String KEY_WORK_ORDER = "work_order";
    private static final String KEY_DELIVERY_TICKET = "delivery_ticket";
    private static final String KEY_OUTBOUND_TICKET = "outbound_ticket";
    private static final String KEY_NOTIFICATIONS = "notifications";
    private static final String KEY_OTHER = "other";

}
