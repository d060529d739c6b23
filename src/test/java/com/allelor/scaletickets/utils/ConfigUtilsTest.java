/*
 * Checks how getTitleForFeature picks a title: a non-empty display_name from the config wins,
 * otherwise a built-in title is used. The first config is parsed with underscore field naming, so
 * display_name maps onto the model's fields.
 */
package com.allelor.scaletickets.utils;

import static org.junit.Assert.assertEquals;

import com.allelor.scaletickets.data.model.ApplicationMetadata;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigUtilsTest {

    @After
    public void clearConfig() {
        // The config is static, so it is cleared after each test to keep it from reaching other
        // tests.
        ConfigUtils.setConfig(null);
    }

    @Test
    public void titleComesFromTheConfigElseFromResources() {
        ConfigUtils.setConfig(new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create().fromJson("{\"features\":{\"cash_bids\":{\"display_name\":\"Bids\"},"
                                + "\"futures\":{\"display_name\":\"\"},\"settlements\":{\"display_name\":\"Wallet\"},"
                                + "\"prepaid_contracts\":{\"version\":\"1.1.0\"}}}",
                        ApplicationMetadata.class));

        assertEquals("Bids", ConfigUtils.getTitleForFeature(ConfigUtils.Feature.CASH_BIDS));
        // An empty display_name counts as missing and falls back to the built-in title.
        assertEquals("Futures", ConfigUtils.getTitleForFeature(ConfigUtils.Feature.FUTURES));
        assertEquals("Wallet", ConfigUtils.getTitleForFeature(ConfigUtils.Feature.WALLET));
        // A feature entry with a version but no display_name also falls back.
        assertEquals("Prepaid Contracts", ConfigUtils.getTitleForFeature(ConfigUtils.Feature.PREPAIDS));
        // OTHER, which has no entry in the config, gets its built-in title.
        assertEquals("Other", ConfigUtils.getTitleForFeature(ConfigUtils.Feature.OTHER));
        // WORK_ORDER's key is its snake_case config name.
        assertEquals("work_order", ConfigUtils.Feature.WORK_ORDER.getKey());

        // With no PREPAIDS entry at all, the title is Prepaids rather than the Prepaid Contracts
        // seen above, so the fallback differs between an absent entry and one without a name.
        ConfigUtils.setConfig(new Gson().fromJson("{\"features\":{}}", ApplicationMetadata.class));
        assertEquals("Prepaids", ConfigUtils.getTitleForFeature(ConfigUtils.Feature.PREPAIDS));
    }
}
