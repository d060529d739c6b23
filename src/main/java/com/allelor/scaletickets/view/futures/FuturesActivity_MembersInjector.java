/*
 * Sets the five injected fields of a FuturesActivity from providers. Every value goes through a
 * base class's static setter: four through BaseActivity_MembersInjector and appContainer through
 * BaseFeatureActivity_MembersInjector. This injector writes no field declared on FuturesActivity
 * itself. Each provider is asked for its value on every injectMembers call.
 */
package com.allelor.scaletickets.view.futures;

import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.utils.JsonPreferenceProvider;
import com.allelor.scaletickets.view.AppContainer;
import com.allelor.scaletickets.view.BaseActivity_MembersInjector;
import com.allelor.scaletickets.view.BaseFeatureActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FuturesActivity_MembersInjector implements MembersInjector<FuturesActivity> {
  /**
   * accessTokenProvider and sendCodeProvider have the same type, Provider<StringPreference>, so
   * only their position in the constructor tells them apart. Swapping the two arguments still
   * compiles but puts each preference into the other's field.
   */
  private final Provider<StringPreference> accessTokenProvider;

  private final Provider<StringPreference> sendCodeProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  private final Provider<JsonPreferenceProvider> preferenceProvider;

  private final Provider<AppContainer> appContainerProvider;

  public FuturesActivity_MembersInjector(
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

  /**
   * Static factory with the same parameter order as the constructor; it only passes the providers
   * on.
   */
  public static MembersInjector<FuturesActivity> create(
      Provider<StringPreference> accessTokenProvider,
      Provider<StringPreference> sendCodeProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<JsonPreferenceProvider> preferenceProvider,
      Provider<AppContainer> appContainerProvider) {
    return new FuturesActivity_MembersInjector(
        accessTokenProvider,
        sendCodeProvider,
        analyticsEventsProvider,
        preferenceProvider,
        appContainerProvider);
  }

  @Override
  public void injectMembers(FuturesActivity instance) {
    BaseActivity_MembersInjector.injectAccessToken(instance, accessTokenProvider.get());
    BaseActivity_MembersInjector.injectSendCode(instance, sendCodeProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsEvents(instance, analyticsEventsProvider.get());
    BaseActivity_MembersInjector.injectPreferenceProvider(instance, preferenceProvider.get());
    // appContainer goes through BaseFeatureActivity_MembersInjector rather than
    // BaseActivity_MembersInjector, after the four BaseActivity fields are set.
    BaseFeatureActivity_MembersInjector.injectAppContainer(instance, appContainerProvider.get());
  }
}
