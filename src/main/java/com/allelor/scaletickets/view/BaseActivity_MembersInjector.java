/*
 * Dagger members injector for BaseActivity that holds one provider per injected field and, in
 * injectMembers, takes a value from each and assigns it straight to the field. The static inject
 * methods are public so subclass injectors reuse them instead of repeating the assignments. Direct
 * assignment works because each target field is public or package-visible and this class shares
 * BaseActivity's package.
 */
package com.allelor.scaletickets.view;

import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.utils.JsonPreferenceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * The two StringPreference providers are told apart only by position: the first feeds
   * accessToken and the second feeds sendCode.
   */
  private final Provider<StringPreference> accessTokenProvider;

  private final Provider<StringPreference> sendCodeProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  private final Provider<JsonPreferenceProvider> preferenceProvider;

  public BaseActivity_MembersInjector(
      Provider<StringPreference> accessTokenProvider,
      Provider<StringPreference> sendCodeProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<JsonPreferenceProvider> preferenceProvider) {
    this.accessTokenProvider = accessTokenProvider;
    this.sendCodeProvider = sendCodeProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<StringPreference> accessTokenProvider,
      Provider<StringPreference> sendCodeProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<JsonPreferenceProvider> preferenceProvider) {
    return new BaseActivity_MembersInjector(accessTokenProvider, sendCodeProvider, analyticsEventsProvider, preferenceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each provider's get is called once per injection, at the moment the activity is injected.
    injectAccessToken(instance, accessTokenProvider.get());
    injectSendCode(instance, sendCodeProvider.get());
    injectAnalyticsEvents(instance, analyticsEventsProvider.get());
    injectPreferenceProvider(instance, preferenceProvider.get());
  }

  /**
   * Static, so injectors for subclasses can set this field on their own instances.
   */
  public static void injectAccessToken(BaseActivity instance, StringPreference accessToken) {
    instance.accessToken = accessToken;
  }

  public static void injectSendCode(BaseActivity instance, StringPreference sendCode) {
    instance.sendCode = sendCode;
  }

  public static void injectAnalyticsEvents(BaseActivity instance, AnalyticsEvents analyticsEvents) {
    instance.analyticsEvents = analyticsEvents;
  }

  public static void injectPreferenceProvider(BaseActivity instance,
      JsonPreferenceProvider preferenceProvider) {
    instance.preferenceProvider = preferenceProvider;
  }
}
