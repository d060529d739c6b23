/*
 * Builds SendCodePresenter instances from seven providers for dependency injection. The create
 * method wraps the providers, and each get call pulls one value from every provider and hands
 * them, in constructor order, to newInstance, which calls the constructor directly. The factory
 * keeps no state besides the providers. Two of the providers supply StringPreference, so only
 * their position in the argument lists says which preference reaches which constructor parameter.
 */
package com.allelor.scaletickets.view.auth.sendcode;

import android.app.Application;
import android.content.Context;

import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.service.OldAuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SendCodePresenter_Factory implements Factory<SendCodePresenter> {
  private final Provider<ISendCodeView> viewProvider;

  private final Provider<OldAuthService> authServiceProvider;

  private final Provider<Application> appProvider;

  // Holds the provider for the last-login phone number preference; it shares a type with
  // sendCodePrefProvider, so only argument position keeps the two apart.
  private final Provider<StringPreference> lastLoginAttemptedPhoneNumberProvider;

  private final Provider<StringPreference> sendCodePrefProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  public SendCodePresenter_Factory(Provider<ISendCodeView> viewProvider,
      Provider<OldAuthService> authServiceProvider, Provider<Application> appProvider,
      Provider<StringPreference> lastLoginAttemptedPhoneNumberProvider,
      Provider<StringPreference> sendCodePrefProvider, Provider<Context> contextProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider) {
    this.viewProvider = viewProvider;
    this.authServiceProvider = authServiceProvider;
    this.appProvider = appProvider;
    this.lastLoginAttemptedPhoneNumberProvider = lastLoginAttemptedPhoneNumberProvider;
    this.sendCodePrefProvider = sendCodePrefProvider;
    this.contextProvider = contextProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
  }

  @Override
  public SendCodePresenter get() {
    // Each call asks every provider again, so whether the presenter gets shared or fresh
    // dependencies depends on how those providers are bound. The argument order must match the
    // SendCodePresenter constructor.
    return newInstance(viewProvider.get(), authServiceProvider.get(), appProvider.get(), lastLoginAttemptedPhoneNumberProvider.get(), sendCodePrefProvider.get(), contextProvider.get(), analyticsEventsProvider.get());
  }

  public static SendCodePresenter_Factory create(Provider<ISendCodeView> viewProvider,
      Provider<OldAuthService> authServiceProvider, Provider<Application> appProvider,
      Provider<StringPreference> lastLoginAttemptedPhoneNumberProvider,
      Provider<StringPreference> sendCodePrefProvider, Provider<Context> contextProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider) {
    return new SendCodePresenter_Factory(viewProvider, authServiceProvider, appProvider, lastLoginAttemptedPhoneNumberProvider, sendCodePrefProvider, contextProvider, analyticsEventsProvider);
  }

  // Builds the presenter straight from ready values, without providers, so it can be called with
  // hand-made dependencies.
  public static SendCodePresenter newInstance(ISendCodeView view, OldAuthService authService,
      Application app, StringPreference lastLoginAttemptedPhoneNumber,
      StringPreference sendCodePref, Context context, AnalyticsEvents analyticsEvents) {
    return new SendCodePresenter(view, authService, app, lastLoginAttemptedPhoneNumber, sendCodePref, context, analyticsEvents);
  }
}
