/*
 * Dagger module that creates the app-wide analytics objects, each as a singleton. It provides a
 * FirebaseAnalytics instance tied to the application context, a Matomo Tracker built against the
 * production URL and site id, a Packet, and an AnalyticsEvents that wraps TrackersUtil.
 */
package com.allelor.scaletickets.modules.base;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.modules.names.IsLocalBuild;
import com.allelor.scaletickets.utils.TrackersUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.dispatcher.Packet;

@Module
public class AnalyticsModule {

    @Provides
    @Singleton
    FirebaseAnalytics provideFirebaseAnalytics(ScaleTicketApplication application) {
        // Uses the application context rather than an activity, so the singleton does not keep a
        // screen alive after it is destroyed.
        return FirebaseAnalytics.getInstance(application.getApplicationContext());
    }

    @Provides
    @Singleton
    Tracker provideMatomoTracker(ScaleTicketApplication application, Packet dryRun, @IsLocalBuild boolean isLocal) {
        final Tracker tracker = TrackerBuilder.createDefault(MATOMO_PROD_URL, MATOMO_PROD_MOBILE_SITE_ID)
                .build(Matomo.getInstance(application));
        // Starts a new session right after building, so the first event sent through the singleton
        // opens a fresh visit.
        tracker.startNewSession();
        return tracker;
    }

    @Provides
    @Singleton
    Packet provideDryRunTarget() {
        return new Packet("mockurl:\\");
    }

    @Provides
    @Singleton
    AnalyticsEvents provideAnalytics(TrackersUtil trackersUtil) {
        return new AnalyticsEvents(trackersUtil);
    }

    public static final int MATOMO_PROD_MOBILE_SITE_ID = 2;

    public static final String MATOMO_PROD_URL = "https://matomo.example/matomo.php";

    public static final int MATOMO_DEV_MOBILE_SITE_ID = 5;

    public static final String MATOMO_DEV_URL = "https://matomo.dev.example/matomo.php";
}
