/*
 * Sets the five injected fields of a CreateOfferActivity from providers. Four go through
 * BaseActivity_MembersInjector's static setters. appContainer is written by this class's own
 * injectAppContainer straight onto the instance, whereas FuturesActivity_MembersInjector sends the
 * same value through BaseFeatureActivity_MembersInjector. The providers are stored unresolved and
 * asked for values on every injectMembers call.
 */
package com.allelor.scaletickets.view.makeoffer.cqg;

import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.utils.JsonPreferenceProvider;
import com.allelor.scaletickets.view.AppContainer;
import com.allelor.scaletickets.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOfferActivity_MembersInjector
    implements MembersInjector<CreateOfferActivity> {
  /**
   * accessTokenProvider and sendCodeProvider have the same type, so constructor argument order
   * alone decides which preference goes into which field.
   */
  private final Provider<StringPreference> accessTokenProvider;

  private final Provider<StringPreference> sendCodeProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  private final Provider<JsonPreferenceProvider> preferenceProvider;

  private final Provider<AppContainer> appContainerProvider;

  public CreateOfferActivity_MembersInjector(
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

  public static MembersInjector<CreateOfferActivity> create(
      Provider<StringPreference> accessTokenProvider,
      Provider<StringPreference> sendCodeProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<JsonPreferenceProvider> preferenceProvider,
      Provider<AppContainer> appContainerProvider) {
    return new CreateOfferActivity_MembersInjector(
        accessTokenProvider,
        sendCodeProvider,
        analyticsEventsProvider,
        preferenceProvider,
        appContainerProvider);
  }

  @Override
  public void injectMembers(CreateOfferActivity instance) {
    BaseActivity_MembersInjector.injectAccessToken(instance, accessTokenProvider.get());
    BaseActivity_MembersInjector.injectSendCode(instance, sendCodeProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsEvents(instance, analyticsEventsProvider.get());
    BaseActivity_MembersInjector.injectPreferenceProvider(instance, preferenceProvider.get());
    // appContainer is assigned last, after all BaseActivity fields.
    injectAppContainer(instance, appContainerProvider.get());
  }

  /**
   * A direct field write, so CreateOfferActivity's appContainer must stay visible from this
   * package; making it private or renaming it breaks this injector.
   */
  public static void injectAppContainer(CreateOfferActivity instance, AppContainer appContainer) {
    instance.appContainer = appContainer;
  }
}
