/*
 * Stand-in for the app maker's module_commons library: not served by any registry; written from the app's calls.
 * The event that ends the session; the app posts it sticky on EventBus.
 */
package com.allelor.module_commons.models;

public class LogoutEvent {
    private final boolean sessionExpired;

    public LogoutEvent(boolean sessionExpired) {
        this.sessionExpired = sessionExpired;
    }

    public boolean isSessionExpired() {
        return sessionExpired;
    }
}
