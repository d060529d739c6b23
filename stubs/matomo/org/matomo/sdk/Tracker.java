/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk): not served by any registry; written from the app's calls.
 * Turns each tracked screen or event into a Matomo HTTP tracking request (a Packet) and keeps the packets it has
 * dispatched, in order; nothing is sent over the network.
 */
package org.matomo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import org.matomo.sdk.dispatcher.Packet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Tracker {
    private static final String KEY_VISITOR_ID = "tracker.visitorid";

    private final String apiUrl;
    private final int siteId;
    private final String applicationBaseUrl;
    private final String visitorId;
    private final List<Packet> dispatched = new ArrayList<>();
    private String userId;
    private boolean newSession = true;

    Tracker(String apiUrl, int siteId, Matomo matomo) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.applicationBaseUrl = "https://" + matomo.getContext().getPackageName() + "/";
        // The visitor id (16 hex digits) stays the same across launches.
        SharedPreferences preferences = matomo.getContext().getSharedPreferences("org.matomo.sdk", Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_VISITOR_ID, null);
        if (stored == null) {
            stored = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            preferences.edit().putString(KEY_VISITOR_ID, stored).apply();
        }
        visitorId = stored;
    }

    public String getVisitorId() {
        return visitorId;
    }

    /** Sent as uid with every later request; null stops sending it. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The next request opens a new visit (new_visit=1). */
    public synchronized void startNewSession() {
        newSession = true;
    }

    /** The application's base URL, which screen paths are resolved against. */
    public String getApplicationBaseUrl() {
        return applicationBaseUrl;
    }

    /** Adds the site, visitor, user and session parameters to a request's own parameters and dispatches it. */
    public synchronized void track(Map<String, String> parameters) {
        Uri.Builder request = Uri.parse(apiUrl).buildUpon()
                .appendQueryParameter("idsite", String.valueOf(siteId))
                .appendQueryParameter("rec", "1")
                .appendQueryParameter("apiv", "1")
                .appendQueryParameter("_id", visitorId);
        if (userId != null) request.appendQueryParameter("uid", userId);
        if (newSession) {
            request.appendQueryParameter("new_visit", "1");
            newSession = false;
        }
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            request.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        dispatched.add(new Packet(request.build().toString()));
    }

    /** The packets dispatched so far, oldest first. */
    public synchronized List<Packet> getDispatched() {
        return new ArrayList<>(dispatched);
    }
}
