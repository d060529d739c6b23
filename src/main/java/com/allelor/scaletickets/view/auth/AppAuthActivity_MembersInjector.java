/*
 * Fills every injectable field of AppAuthActivity from eleven providers. injectMembers first sets
 * the four BaseActivity fields through BaseActivity_MembersInjector and then the activity's own
 * nine fields through the static helpers, each of which is a single field assignment. Each
 * assignment makes its own get() call, so the analytics and send-code providers are asked twice,
 * and whether both fields get the same object depends on those providers.
 */
package com.allelor.scaletickets.view.auth;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.service.AppAuthService;
import com.allelor.scaletickets.data.utils.JsonPreferenceProvider;
import com.allelor.scaletickets.view.AppContainer;
import com.allelor.scaletickets.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.matomo.sdk.Tracker;

public final class AppAuthActivity_MembersInjector implements MembersInjector<AppAuthActivity> {
  /**
   * Used only for BaseActivity's access token; AppAuthActivity itself has no field for it.
   */
  private final Provider<StringPreference> accessTokenProvider;

  /**
   * One provider feeds two fields: BaseActivity's send code and this activity's sendCodePref.
   */
  private final Provider<StringPreference> sendCodeAndSendCodePrefProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  private final Provider<JsonPreferenceProvider> preferenceProvider;

  private final Provider<AppContainer> appContainerProvider;

  private final Provider<AppAuthService> appAuthServiceProvider;

  /**
   * The Boolean is unboxed when injectIsMockMode receives it, so a null value would throw
   * NullPointerException.
   */
  private final Provider<Boolean> isMockModeProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<StringPreference> phoneNumberProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<BooleanPreference> completedOnboardingProvider;

  public AppAuthActivity_MembersInjector(
      Provider<StringPreference> accessTokenProvider,
      Provider<StringPreference> sendCodeAndSendCodePrefProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<JsonPreferenceProvider> preferenceProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AppAuthService> appAuthServiceProvider,
      Provider<Boolean> isMockModeProvider,
      Provider<Tracker> trackerProvider,
      Provider<StringPreference> phoneNumberProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<BooleanPreference> completedOnboardingProvider) {
    this.accessTokenProvider = accessTokenProvider;
    this.sendCodeAndSendCodePrefProvider = sendCodeAndSendCodePrefProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.preferenceProvider = preferenceProvider;
    this.appContainerProvider = appContainerProvider;
    this.appAuthServiceProvider = appAuthServiceProvider;
    this.isMockModeProvider = isMockModeProvider;
    this.trackerProvider = trackerProvider;
    this.phoneNumberProvider = phoneNumberProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.completedOnboardingProvider = completedOnboardingProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<AppAuthActivity> create(
      Provider<StringPreference> accessTokenProvider,
      Provider<StringPreference> sendCodeAndSendCodePrefProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<JsonPreferenceProvider> preferenceProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AppAuthService> appAuthServiceProvider,
      Provider<Boolean> isMockModeProvider,
      Provider<Tracker> trackerProvider,
      Provider<StringPreference> phoneNumberProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<BooleanPreference> completedOnboardingProvider) {
    return new AppAuthActivity_MembersInjector(accessTokenProvider, sendCodeAndSendCodePrefProvider, analyticsEventsProvider, preferenceProvider, appContainerProvider, appAuthServiceProvider, isMockModeProvider, trackerProvider, phoneNumberProvider, submittedRequestContactProvider, completedOnboardingProvider);
  }

  @Override
  public void injectMembers(AppAuthActivity instance) {
    // The base class fields are filled before the subclass fields.
    BaseActivity_MembersInjector.injectAccessToken(instance, accessTokenProvider.get());
    BaseActivity_MembersInjector.injectSendCode(instance, sendCodeAndSendCodePrefProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsEvents(instance, analyticsEventsProvider.get());
    BaseActivity_MembersInjector.injectPreferenceProvider(instance, preferenceProvider.get());
    // Sets the activity's own analyticsEvents field, which is separate from the one set above
    // through BaseActivity_MembersInjector.
    injectAnalyticsEvents(instance, analyticsEventsProvider.get());
    injectAppContainer(instance, appContainerProvider.get());
    injectSendCodePref(instance, sendCodeAndSendCodePrefProvider.get());
    injectAppAuthService(instance, appAuthServiceProvider.get());
    injectIsMockMode(instance, isMockModeProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectPhoneNumber(instance, phoneNumberProvider.get());
    injectSubmittedRequestContact(instance, submittedRequestContactProvider.get());
    injectCompletedOnboarding(instance, completedOnboardingProvider.get());
  }

  /**
   * The static helpers are public, so each field can also be set on its own without running
   * injectMembers.
   */
  public static void injectAnalyticsEvents(AppAuthActivity instance, AnalyticsEvents analyticsEvents) {
    instance.analyticsEvents = analyticsEvents;
  }

  public static void injectAppContainer(AppAuthActivity instance, AppContainer appContainer) {
    instance.appContainer = appContainer;
  }

  public static void injectSendCodePref(AppAuthActivity instance, StringPreference sendCodePref) {
    instance.sendCodePref = sendCodePref;
  }

  public static void injectAppAuthService(AppAuthActivity instance, AppAuthService appAuthService) {
    instance.appAuthService = appAuthService;
  }

  public static void injectIsMockMode(AppAuthActivity instance, boolean isMockMode) {
    instance.isMockMode = isMockMode;
  }

  public static void injectTracker(AppAuthActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPhoneNumber(AppAuthActivity instance, StringPreference phoneNumber) {
    instance.phoneNumber = phoneNumber;
  }

  public static void injectSubmittedRequestContact(AppAuthActivity instance,
      BooleanPreference submittedRequestContact) {
    instance.submittedRequestContact = submittedRequestContact;
  }

  public static void injectCompletedOnboarding(AppAuthActivity instance,
      BooleanPreference completedOnboarding) {
    instance.completedOnboarding = completedOnboarding;
  }
}
