/*
 * Builds VerifyCodePresenter instances from seven providers for dependency injection. The create
 * method wraps the providers, and get pulls one value from each and passes them to newInstance,
 * which calls the constructor in its parameter order. The presenter's constructor uses qualifiers
 * to tell its two StringPreference parameters apart, but here they are told apart only by
 * position. Moving sendCodePrefProvider or lastLoginAttemptedPhoneNumberProvider in any argument
 * list would still compile, yet it would hand the wrong preference to the presenter.
 */
package com.allelor.scaletickets.view.auth.verifycode;

import android.app.Application;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.service.OldAuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VerifyCodePresenter_Factory implements Factory<VerifyCodePresenter> {
  private final Provider<IVerifyCodeView> viewProvider;

  private final Provider<OldAuthService> authServiceProvider;

  private final Provider<Application> appProvider;

  // Supplies the preference that holds the send target; it is fourth in every argument list here.
  private final Provider<StringPreference> sendCodePrefProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  private final Provider<BooleanPreference> completedOnboardingPreferenceProvider;

  // Has the same type as sendCodePrefProvider and comes last in every argument list; only its
  // position keeps it apart.
  private final Provider<StringPreference> lastLoginAttemptedPhoneNumberProvider;

  public VerifyCodePresenter_Factory(Provider<IVerifyCodeView> viewProvider,
      Provider<OldAuthService> authServiceProvider, Provider<Application> appProvider,
      Provider<StringPreference> sendCodePrefProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<BooleanPreference> completedOnboardingPreferenceProvider,
      Provider<StringPreference> lastLoginAttemptedPhoneNumberProvider) {
    this.viewProvider = viewProvider;
    this.authServiceProvider = authServiceProvider;
    this.appProvider = appProvider;
    this.sendCodePrefProvider = sendCodePrefProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
    this.completedOnboardingPreferenceProvider = completedOnboardingPreferenceProvider;
    this.lastLoginAttemptedPhoneNumberProvider = lastLoginAttemptedPhoneNumberProvider;
  }

  @Override
  public VerifyCodePresenter get() {
    // Each call asks every provider again, so whether preferences are shared between presenters
    // depends on how the providers are bound.
    return newInstance(viewProvider.get(), authServiceProvider.get(), appProvider.get(), sendCodePrefProvider.get(), analyticsEventsProvider.get(), completedOnboardingPreferenceProvider.get(), lastLoginAttemptedPhoneNumberProvider.get());
  }

  public static VerifyCodePresenter_Factory create(Provider<IVerifyCodeView> viewProvider,
      Provider<OldAuthService> authServiceProvider, Provider<Application> appProvider,
      Provider<StringPreference> sendCodePrefProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider,
      Provider<BooleanPreference> completedOnboardingPreferenceProvider,
      Provider<StringPreference> lastLoginAttemptedPhoneNumberProvider) {
    return new VerifyCodePresenter_Factory(viewProvider, authServiceProvider, appProvider, sendCodePrefProvider, analyticsEventsProvider, completedOnboardingPreferenceProvider, lastLoginAttemptedPhoneNumberProvider);
  }

  // Lets the presenter be built from ready values without providers; the argument order must match
  // the constructor exactly.
  public static VerifyCodePresenter newInstance(IVerifyCodeView view, OldAuthService authService,
      Application app, StringPreference sendCodePref, AnalyticsEvents analyticsEvents,
      BooleanPreference completedOnboardingPreference,
      StringPreference lastLoginAttemptedPhoneNumber) {
    return new VerifyCodePresenter(view, authService, app, sendCodePref, analyticsEvents, completedOnboardingPreference, lastLoginAttemptedPhoneNumber);
  }
}
