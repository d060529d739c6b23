/*
 * Sends analytics to two backends, a Matomo tracker and Firebase Analytics, behind one enabled
 * flag that starts false. Screen hits and events go to Matomo with four custom dimensions
 * (company, environment, app version, logged-in state) and to Firebase as the current screen or a
 * logged event. Status updates reach only Firebase, as a user property, and the user id reaches
 * only Matomo. Every call is dropped until setEnabled(true) is called, which also turns Firebase
 * collection on.
 */
package com.allelor.scaletickets.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.allelor.scaletickets.BuildConfig;
import com.allelor.scaletickets.data.model.AnalyticsEvent;
import com.allelor.scaletickets.data.utils.authcompat.AuthServiceCompat;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

@Singleton
public class TrackersUtil {
    /**
     * Matomo dimension ids come in pairs: the visit ids are attached to screen hits and the action
     * ids to events.
     */
    private static final int MATOMO_VISIT_COMPANY_ID = 1;
    private static final int MATOMO_ACTION_COMPANY_ID = 2;

    private static final int MATOMO_VISIT_ENVIRONMENT_ID = 3;
    private static final int MATOMO_ACTION_ENVIRONMENT_ID = 4;

    private static final int MATOMO_VISIT_APP_VERSION_ID = 5;
    private static final int MATOMO_ACTION_APP_VERSION_ID = 6;

    private static final int MATOMO_VISIT_LOGGED_IN = 7;
    private static final int MATOMO_ACTION_LOGGED_IN = 8;

    /**
     * String values sent for the logged-in dimension.
     */
    public static final String TRUE = "TRUE";
    public static final String FALSE = "FALSE";

    private final Tracker matomoTracker;
    private final FirebaseAnalytics firebaseAnalytics;

    /**
     * Starts false, so each tracking call returns early until setEnabled(true) is called.
     */
    private boolean enabled = false;

    @Inject
    public TrackersUtil(Tracker matomoTracker,
                        FirebaseAnalytics firebaseAnalytics) {
        this.matomoTracker = matomoTracker;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public final void setUserId(String userId) {
        if (!enabled) {
            Log.i("asdf", "Setting user id not enabled");
            return;
        }
        matomoTracker.setUserId(userId);
    }

    public final void statusUpdate(String attribute, String value) {
        Log.v("asdf", "TrackersUtil > statusUpdate() >" + attribute + "|" + value);
        if (!enabled) {
            Log.i("asdf", "Tracker status updates not enabled");
            return;
        }
        firebaseAnalytics.setUserProperty(attribute, value);
    }

    public final void screenHit(String name, Activity activity) {
        Log.v("asdf", "TrackersUtil > screenHit() >" + name);
        if (!enabled) {
            Log.i("asdf", "Tracker screenHits not enabled");
            return;
        }

        // The logged-in state is read at call time, so each hit carries the state current when it
        // was sent.
        TrackHelper.track().screen(name)
                .dimension(MATOMO_VISIT_COMPANY_ID, "acme")
                .dimension(MATOMO_VISIT_ENVIRONMENT_ID, "production")
                .dimension(MATOMO_VISIT_APP_VERSION_ID, BuildConfig.VERSION_NAME)
                .dimension(MATOMO_VISIT_LOGGED_IN, AuthServiceCompat.INSTANCE.getLoggedIn() ? TRUE : FALSE)
                .title(name)
                .with(matomoTracker);

        firebaseAnalytics.setCurrentScreen(activity, name, null);
    }

    public final void event(AnalyticsEvent event) {
        Log.i("asdf", "TrackersUtil > event() > " + event.getCategory() + "|" + event.getAction() + "|" + event.getName());
        if (!enabled) {
            Log.i("asdf", "Tracker events not enabled");
            return;
        }
        TrackHelper.EventBuilder builder = TrackHelper.track().dimension(MATOMO_ACTION_COMPANY_ID, "acme")
                .dimension(MATOMO_ACTION_ENVIRONMENT_ID, "production")
                .dimension(MATOMO_ACTION_APP_VERSION_ID, BuildConfig.VERSION_NAME)
                .dimension(MATOMO_ACTION_LOGGED_IN, AuthServiceCompat.INSTANCE.getLoggedIn() ? TRUE : FALSE)
                .event(event.getCategory(), event.getAction());
        // TextUtils.isEmpty treats null as empty, so the name is attached only when it has text.
        if (!TextUtils.isEmpty(event.getName())) builder.name(event.getName());
        builder.with(matomoTracker);

        // The Firebase event name is derived from the action by lowercasing it and replacing
        // spaces with underscores; for example "Scan Ticket" becomes "scan_ticket". Other
        // characters are left as they are.
        firebaseAnalytics.logEvent(event.getAction().toLowerCase().replace(" ", "_"), null);
    }

    /**
     * The local flag and Firebase collection are switched together so they stay in step.
     */
    public final void setEnabled(boolean isEnabled) {
        // Matomo has no matching switch here; it is gated only by this flag.
        this.enabled = isEnabled;
        firebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled);
    }

    public final boolean getEnabled() {
        return enabled;
    }
}
