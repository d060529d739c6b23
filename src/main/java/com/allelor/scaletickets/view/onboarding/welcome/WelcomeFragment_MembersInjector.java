/*
 * Fills the injected fields of a WelcomeFragment. injectMembers reads each of five providers once.
 * The tracker and the submitted-request-contact preference go through
 * BaseFragment_MembersInjector's static setters for inherited fields. The presenter, analytics
 * events and completed-onboarding preference are written by this class's own static setters.
 * create returns the same injector as the constructor, and the static setters can also be used one
 * at a time.
 */
package com.allelor.scaletickets.view.onboarding.welcome;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<TrackersUtil> trackerProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<WelcomePresenter> presenterProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  private final Provider<BooleanPreference> completedOnboardingProvider;

  /**
   * Two BooleanPreference providers share a type, so argument order alone separates
   * submittedRequestContact from completedOnboarding. Swapping them compiles but injects the wrong
   * preference.
   */
  public WelcomeFragment_MembersInjector(
      Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<WelcomePresenter> presenterProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<BooleanPreference> completedOnboardingProvider) {
    // The providers are only stored here; none is asked for a value until injectMembers runs.
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.completedOnboardingProvider = completedOnboardingProvider;
  }

  public static MembersInjector<WelcomeFragment> create(
      Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<WelcomePresenter> presenterProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<BooleanPreference> completedOnboardingProvider) {
    return new WelcomeFragment_MembersInjector(
        trackerProvider,
        submittedRequestContactProvider,
        presenterProvider,
        analyticsEventsProvider,
        completedOnboardingProvider);
  }

  /**
   * Inherited fields are set before the fragment's own. Every call reads all the providers again,
   * so repeating it replaces all five fields.
   */
  @Override
  public void injectMembers(WelcomeFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectSubmittedRequestContact(
        instance, submittedRequestContactProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsEvents(instance, analyticsEventsProvider.get());
    injectCompletedOnboarding(instance, completedOnboardingProvider.get());
  }

  /**
   * Each static setter assigns a package-visible field directly, so these fields cannot be
   * private.
   */
  public static void injectPresenter(WelcomeFragment instance, WelcomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsEvents(
      WelcomeFragment instance, AnalyticsEvents analyticsEvents) {
    instance.analyticsEvents = analyticsEvents;
  }

  public static void injectCompletedOnboarding(
      WelcomeFragment instance, BooleanPreference completedOnboarding) {
    instance.completedOnboarding = completedOnboarding;
  }
}
