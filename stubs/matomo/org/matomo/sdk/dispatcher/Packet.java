/*
 * Stand-in for the Matomo Android SDK (org.matomo.sdk): not served by any registry; written from the app's calls.
 * One tracking request: its full URL, the query parameters included.
 */
package org.matomo.sdk.dispatcher;

public class Packet {
    private final String targetUrl;

    public Packet(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTargetURL() {
        return targetUrl;
    }
}
