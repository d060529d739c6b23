/*
 * Feature screens that share the navigation drawer. Both the drawer and firstEnabledFeature read
 * the static FEATURE_SCREENS table and filter it by each feature's isEnabled at the time of the
 * call. openDrawer rebuilds the menu on every call, so it follows the config as it is then.
 * MainActivity uses firstEnabledFeature to pick its start screen.
 */
package com.allelor.scaletickets.view;

import android.content.Intent;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.allelor.scaletickets.R;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.view.settlement.WalletActivity;
import com.allelor.scaletickets.view.esign.EsignActivity;
import com.allelor.scaletickets.view.settings.settings.SettingsFragment;
import com.allelor.scaletickets.view.cashbid.CashPriceActivity;
import com.allelor.scaletickets.view.futures.FuturesActivity;
import com.allelor.scaletickets.view.offer.OfferActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.EnumMap;
import java.util.Map;

/**
 * A feature screen with the navigation drawer: the config's enabled features that this app has a screen for, then
 * Settings.
 */
public abstract class NavDrawerActivity extends BaseFeatureActivity {

    /** The screen of each feature; the drawer lists them in the order of ConfigUtils.Feature. */
    public static final Map<ConfigUtils.Feature, Class<? extends BaseActivity>> FEATURE_SCREENS =
            new EnumMap<>(ConfigUtils.Feature.class);

    static {
        // EnumMap iterates in enum order, not insertion order, so reordering these lines does not
        // change the drawer. A Feature with no entry here is neither listed nor chosen, even when
        // enabled.
        FEATURE_SCREENS.put(ConfigUtils.Feature.CASH_BIDS, CashPriceActivity.class);
        FEATURE_SCREENS.put(ConfigUtils.Feature.FUTURES, FuturesActivity.class);
        FEATURE_SCREENS.put(ConfigUtils.Feature.OFFERS, OfferActivity.class);
        FEATURE_SCREENS.put(ConfigUtils.Feature.ESIGN, EsignActivity.class);
        FEATURE_SCREENS.put(ConfigUtils.Feature.WALLET, WalletActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nav_drawer;
    }

    /** The enabled feature that comes first in the drawer, or null when the config enables none with a screen. */
    public static ConfigUtils.Feature firstEnabledFeature() {
        // Walks the keys in enum order and returns the first one whose feature is enabled. With
        // only FUTURES and WALLET enabled, it returns whichever of the two the enum declares
        // first.
        for (ConfigUtils.Feature feature : FEATURE_SCREENS.keySet()) {
            if (feature.isEnabled()) {
                return feature;
            }
        }
        return null;
    }

    public void openDrawer() {
        NavigationView navigation = findViewById(R.id.nav_view);
        Menu menu = navigation.getMenu();
        // Cleared and rebuilt on each open, so the items match the current config rather than the
        // config when the activity was created.
        menu.clear();
        for (ConfigUtils.Feature feature : FEATURE_SCREENS.keySet()) {
            if (feature.isEnabled()) {
                menu.add(ConfigUtils.getTitleForFeature(feature)).setOnMenuItemClickListener(item -> {
                    closeDrawer();
                    // Starts the feature's screen on top of this one without finishing it, so Back
                    // returns here.
                    startActivity(new Intent(this, FEATURE_SCREENS.get(feature)));
                    return true;
                });
            }
        }
        // Added after the loop, so Settings is always the last item, shown even when no feature is
        // enabled.
        menu.add(R.string.title_settings).setOnMenuItemClickListener(item -> {
            closeDrawer();
            // Settings opens as a fragment inside this activity, not as a separate activity.
            replaceFragment(new SettingsFragment(), false, false);
            return true;
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // START opens the drawer from the leading edge, which is the left in left-to-right
        // layouts.
        drawer.openDrawer(GravityCompat.START);
    }

    private void closeDrawer() {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }
}
