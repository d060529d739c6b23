/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk): not served by any registry; written from the app's calls.
 */
package org.matomo.sdk;

public class TrackerBuilder {
    private final String apiUrl;
    private final int siteId;

    private TrackerBuilder(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    /** A tracker that reports to the Matomo tracking endpoint apiUrl (…/matomo.php) for the site siteId. */
    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(apiUrl, siteId, matomo);
    }
}
