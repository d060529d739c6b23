/*
 * Fills DtnCreateOfferActivity's injected fields. Four values belonging to the base activity are
 * set through BaseActivity_MembersInjector, and the app container is assigned to the activity's
 * own field. Each injectMembers call takes one value from each of the five providers. Two
 * providers share the StringPreference type and are told apart only by position: the first becomes
 * the access token and the second the send code.
 */
package com.allelor.scaletickets.view.makeoffer.dtn;

import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.utils.JsonPreferenceProvider;
import com.allelor.scaletickets.view.AppContainer;
import com.allelor.scaletickets.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DtnCreateOfferActivity_MembersInjector implements MembersInjector<DtnCreateOfferActivity> {
  private final Provider<StringPreference> accessTokenProvider;

  private final Provider<StringPreference> sendCodeProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  private final Provider<JsonPreferenceProvider> preferenceProvider;

  private final Provider<AppContainer> appContainerProvider;

  /**
   * Order matters for the two StringPreference parameters. Passing them swapped still compiles,
   * but it would store each preference in the other's field.
   */
  public DtnCreateOfferActivity_MembersInjector(Provider<StringPreference> accessTokenProvider,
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

  public static MembersInjector<DtnCreateOfferActivity> create(
      Provider<StringPreference> accessTokenProvider, Provider<StringPreference> sendCodeProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<JsonPreferenceProvider> preferenceProvider,
      Provider<AppContainer> appContainerProvider) {
    return new DtnCreateOfferActivity_MembersInjector(accessTokenProvider, sendCodeProvider, analyticsEventsProvider, preferenceProvider, appContainerProvider);
  }

  @Override
  public void injectMembers(DtnCreateOfferActivity instance) {
    // Base-class fields are set first, and the activity's own app container last.
    BaseActivity_MembersInjector.injectAccessToken(instance, accessTokenProvider.get());
    BaseActivity_MembersInjector.injectSendCode(instance, sendCodeProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsEvents(instance, analyticsEventsProvider.get());
    BaseActivity_MembersInjector.injectPreferenceProvider(instance, preferenceProvider.get());
    // appContainer is a field of the activity itself, not of the base activity, so it is set here
    // rather than through the base injector.
    injectAppContainer(instance, appContainerProvider.get());
  }

  /**
   * Assigns the field directly, so appContainer must stay visible to this package. The method can
   * be called alone to set only the container.
   */
  public static void injectAppContainer(DtnCreateOfferActivity instance,
      AppContainer appContainer) {
    instance.appContainer = appContainer;
  }
}
