/*
 * Dagger members injector for BaseFeatureActivity, a subtype of BaseActivity that adds an
 * appContainer field. injectMembers sets the four inherited fields through
 * BaseActivity_MembersInjector's static helpers and then assigns appContainer itself. Providers
 * are captured at construction and queried only when an activity is injected.
 */
package com.allelor.scaletickets.view;

import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.utils.JsonPreferenceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFeatureActivity_MembersInjector implements MembersInjector<BaseFeatureActivity> {
  private final Provider<StringPreference> accessTokenProvider;

  private final Provider<StringPreference> sendCodeProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  private final Provider<JsonPreferenceProvider> preferenceProvider;

  /**
   * The only field this injector adds beyond those of BaseActivity.
   */
  private final Provider<AppContainer> appContainerProvider;

  /**
   * The two StringPreference providers are positional: the first feeds accessToken and the second
   * feeds sendCode.
   */
  public BaseFeatureActivity_MembersInjector(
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

  public static MembersInjector<BaseFeatureActivity> create(
      Provider<StringPreference> accessTokenProvider,
      Provider<StringPreference> sendCodeProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<JsonPreferenceProvider> preferenceProvider,
      Provider<AppContainer> appContainerProvider) {
    return new BaseFeatureActivity_MembersInjector(accessTokenProvider, sendCodeProvider, analyticsEventsProvider, preferenceProvider, appContainerProvider);
  }

  @Override
  public void injectMembers(BaseFeatureActivity instance) {
    // Inherited fields are set first, in the same order as BaseActivity's injector, and
    // appContainer is set last.
    BaseActivity_MembersInjector.injectAccessToken(instance, accessTokenProvider.get());
    BaseActivity_MembersInjector.injectSendCode(instance, sendCodeProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsEvents(instance, analyticsEventsProvider.get());
    BaseActivity_MembersInjector.injectPreferenceProvider(instance, preferenceProvider.get());
    injectAppContainer(instance, appContainerProvider.get());
  }

  /**
   * Assigned directly, which requires appContainer to be visible in this package.
   */
  public static void injectAppContainer(BaseFeatureActivity instance, AppContainer appContainer) {
    instance.appContainer = appContainer;
  }
}
