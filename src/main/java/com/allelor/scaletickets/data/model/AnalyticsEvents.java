/*
 * Gives each tracked user action its own method, so callers name the action while the category and
 * action strings stay in one place. Every method except removeUserId builds an AnalyticsEvent with
 * no name and passes it to the TrackersUtil given at construction.
 */
package com.allelor.scaletickets.data.model;

import com.allelor.scaletickets.utils.TrackersUtil;

/** The app's tracked actions, sent through TrackersUtil to Matomo and Firebase. */
public class AnalyticsEvents {
    private static final String AUTHENTICATION = "Authentication";
    private static final String ONBOARDING = "Onboarding";

    private final TrackersUtil trackersUtil;

    public AnalyticsEvents(TrackersUtil trackersUtil) {
        this.trackersUtil = trackersUtil;
    }

    /**
     * Methods that share a category constant differ only in their action text.
     */
    private void event(String category, String action) {
        trackersUtil.event(new AnalyticsEvent(category, action, null));
    }

    public void signIn() {
        event(AUTHENTICATION, "Sign In");
    }

    public void signOut() {
        event(AUTHENTICATION, "Sign Out");
    }

    /**
     * Clears the user id held by TrackersUtil instead of sending an event. signOut does not do
     * this on its own.
     */
    public void removeUserId() {
        trackersUtil.setUserId(null);
    }

    public void loginStart() {
        event(AUTHENTICATION, "Login Start");
    }

    public void loginCodeFailed() {
        event(AUTHENTICATION, "Login Code Failed");
    }

    public void onboardingStart() {
        event(ONBOARDING, "Onboarding Start");
    }

    public void onboardingComplete() {
        event(ONBOARDING, "Onboarding Complete");
    }

    public void onboardingSkipped() {
        event(ONBOARDING, "Onboarding Skipped");
    }

    public void failedLoginFormSubmitted() {
        event("Failed Login", "Failed Login Form Submitted");
    }

    public void reportAnotherIssue() {
        event("Feedback", "Report Another Issue");
    }
}
