/*
 * Sets the injected fields of an UpdatesActivity. The constructor captures five providers, and
 * each injectMembers call reads every provider once. Four of the values go through
 * BaseActivity_MembersInjector's static setters, which fill the fields the activity inherits, and
 * appContainer is written by this class itself. create is a static route to the same constructor,
 * and injectAppContainer can be called on its own to set only the container.
 */
package com.allelor.scaletickets.view.onboarding.updates;

import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.utils.JsonPreferenceProvider;
import com.allelor.scaletickets.view.AppContainer;
import com.allelor.scaletickets.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class UpdatesActivity_MembersInjector implements MembersInjector<UpdatesActivity> {
  private final Provider<StringPreference> accessTokenProvider;

  private final Provider<StringPreference> sendCodeProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  private final Provider<JsonPreferenceProvider> preferenceProvider;

  private final Provider<AppContainer> appContainerProvider;

  /**
   * Two providers share the StringPreference type, so only argument order keeps the access token
   * apart from the send code; swapping them still compiles.
   */
  public UpdatesActivity_MembersInjector(
      Provider<StringPreference> accessTokenProvider,
      Provider<StringPreference> sendCodeProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<JsonPreferenceProvider> preferenceProvider,
      Provider<AppContainer> appContainerProvider) {
    this.accessTokenProvider = accessTokenProvider;
    this.sendCodeProvider = sendCodeProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.preferenceProvider = preferenceProvider;
    this.appContainerProvider = appContainerProvider;
  }

  public static MembersInjector<UpdatesActivity> create(
      Provider<StringPreference> accessTokenProvider,
      Provider<StringPreference> sendCodeProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<JsonPreferenceProvider> preferenceProvider,
      Provider<AppContainer> appContainerProvider) {
    return new UpdatesActivity_MembersInjector(
        accessTokenProvider,
        sendCodeProvider,
        analyticsEventsProvider,
        preferenceProvider,
        appContainerProvider);
  }

  @Override
  public void injectMembers(UpdatesActivity instance) {
    // Inherited fields are filled first and the activity's own container last. Every provider is
    // read again on each call, so a second injection overwrites all five fields.
    BaseActivity_MembersInjector.injectAccessToken(instance, accessTokenProvider.get());
    BaseActivity_MembersInjector.injectSendCode(instance, sendCodeProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsEvents(instance, analyticsEventsProvider.get());
    BaseActivity_MembersInjector.injectPreferenceProvider(instance, preferenceProvider.get());
    injectAppContainer(instance, appContainerProvider.get());
  }

  public static void injectAppContainer(UpdatesActivity instance, AppContainer appContainer) {
    // The field is assigned directly, so appContainer must stay visible to this package.
    instance.appContainer = appContainer;
  }
}
