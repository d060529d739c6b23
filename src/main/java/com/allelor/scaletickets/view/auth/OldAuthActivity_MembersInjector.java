/*
 * Fills the injectable fields of OldAuthActivity from five providers. injectMembers first sets
 * BaseActivity's four fields through BaseActivity_MembersInjector, then assigns appContainer,
 * sendCodePref and accessToken through the public static helpers, each of which is a single field
 * assignment.
 */
package com.allelor.scaletickets.view.auth;

import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.utils.JsonPreferenceProvider;
import com.allelor.scaletickets.view.AppContainer;
import com.allelor.scaletickets.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldAuthActivity_MembersInjector implements MembersInjector<OldAuthActivity> {
  /**
   * Feeds two fields: BaseActivity's access token and OldAuthActivity's own accessToken.
   */
  private final Provider<StringPreference> accessTokenProvider;

  /**
   * Feeds both BaseActivity's send code and this activity's sendCodePref, with a separate get()
   * call for each.
   */
  private final Provider<StringPreference> sendCodeAndSendCodePrefProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  private final Provider<JsonPreferenceProvider> preferenceProvider;

  private final Provider<AppContainer> appContainerProvider;

  public OldAuthActivity_MembersInjector(Provider<StringPreference> accessTokenProvider,
      Provider<StringPreference> sendCodeAndSendCodePrefProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<JsonPreferenceProvider> preferenceProvider,
      Provider<AppContainer> appContainerProvider) {
    this.accessTokenProvider = accessTokenProvider;
    this.sendCodeAndSendCodePrefProvider = sendCodeAndSendCodePrefProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.preferenceProvider = preferenceProvider;
    this.appContainerProvider = appContainerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<OldAuthActivity> create(
      Provider<StringPreference> accessTokenProvider,
      Provider<StringPreference> sendCodeAndSendCodePrefProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<JsonPreferenceProvider> preferenceProvider,
      Provider<AppContainer> appContainerProvider) {
    return new OldAuthActivity_MembersInjector(accessTokenProvider, sendCodeAndSendCodePrefProvider, analyticsEventsProvider, preferenceProvider, appContainerProvider);
  }

  @Override
  public void injectMembers(OldAuthActivity instance) {
    // The base class fields come first, so the subclass assignments below are the last writes.
    BaseActivity_MembersInjector.injectAccessToken(instance, accessTokenProvider.get());
    BaseActivity_MembersInjector.injectSendCode(instance, sendCodeAndSendCodePrefProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsEvents(instance, analyticsEventsProvider.get());
    BaseActivity_MembersInjector.injectPreferenceProvider(instance, preferenceProvider.get());
    injectAppContainer(instance, appContainerProvider.get());
    injectSendCodePref(instance, sendCodeAndSendCodePrefProvider.get());
    // A second get() on the same provider, this time written to OldAuthActivity's own accessToken
    // field.
    injectAccessToken(instance, accessTokenProvider.get());
  }

  public static void injectAppContainer(OldAuthActivity instance, AppContainer appContainer) {
    instance.appContainer = appContainer;
  }

  public static void injectSendCodePref(OldAuthActivity instance, StringPreference sendCodePref) {
    instance.sendCodePref = sendCodePref;
  }

  /**
   * Public, so this field can also be set directly without running injectMembers.
   */
  public static void injectAccessToken(OldAuthActivity instance, StringPreference accessToken) {
    instance.accessToken = accessToken;
  }
}
