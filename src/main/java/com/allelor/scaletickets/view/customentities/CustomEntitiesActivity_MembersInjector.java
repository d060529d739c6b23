/*
 * Fills the injectable fields of a CustomEntitiesActivity from five Dagger providers. The
 * constructor and the static create factory only store the providers, so nothing is fetched until
 * injectMembers runs. On each call it takes one fresh get() from every provider and passes the
 * values to static helpers on the base-class injectors. The four BaseActivity values go first,
 * then the AppContainer through the BaseFeatureActivity helper.
 */
package com.allelor.scaletickets.view.customentities;

import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.utils.JsonPreferenceProvider;
import com.allelor.scaletickets.view.AppContainer;
import com.allelor.scaletickets.view.BaseActivity_MembersInjector;
import com.allelor.scaletickets.view.BaseFeatureActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomEntitiesActivity_MembersInjector
    implements MembersInjector<CustomEntitiesActivity> {
  /**
   * Two providers share the StringPreference type, so only their parameter position tells them
   * apart, and callers must keep the access-token provider first and the send-code provider
   * second.
   */
  private final Provider<StringPreference> accessTokenProvider;

  private final Provider<StringPreference> sendCodeProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  private final Provider<JsonPreferenceProvider> preferenceProvider;

  private final Provider<AppContainer> appContainerProvider;

  public CustomEntitiesActivity_MembersInjector(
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
   * Static factory equivalent to the constructor; it exists so generated component code can build
   * the injector without naming the class directly.
   */
  public static MembersInjector<CustomEntitiesActivity> create(
      Provider<StringPreference> accessTokenProvider,
      Provider<StringPreference> sendCodeProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<JsonPreferenceProvider> preferenceProvider,
      Provider<AppContainer> appContainerProvider) {
    return new CustomEntitiesActivity_MembersInjector(accessTokenProvider, sendCodeProvider, analyticsEventsProvider, preferenceProvider, appContainerProvider);
  }

  @Override
  public void injectMembers(CustomEntitiesActivity instance) {
    // The base-activity helpers set the fields declared on the activity's superclasses, so those
    // fields are filled here rather than by this class.
    BaseActivity_MembersInjector.injectAccessToken(instance, accessTokenProvider.get());
    BaseActivity_MembersInjector.injectSendCode(instance, sendCodeProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsEvents(instance, analyticsEventsProvider.get());
    BaseActivity_MembersInjector.injectPreferenceProvider(instance, preferenceProvider.get());
    // The AppContainer comes from a different base injector, so this activity also inherits from
    // the feature-activity base.
    BaseFeatureActivity_MembersInjector.injectAppContainer(instance, appContainerProvider.get());
  }
}
