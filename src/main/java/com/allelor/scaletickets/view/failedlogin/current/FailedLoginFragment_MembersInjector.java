/*
 * Dagger field injection for FailedLoginFragment. The constructor or create stores five Providers,
 * and injectMembers pulls one value from each and assigns it. The tracker and contact-request flag
 * go to the base fragment's fields through BaseFragment_MembersInjector. The last attempted phone
 * number preference, the API URL string and the presenter go through the static setters below,
 * which also work on their own for a single field.
 */
package com.allelor.scaletickets.view.failedlogin.current;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Sets FailedLoginFragment's fields: base-fragment fields first, then its own. */
public final class FailedLoginFragment_MembersInjector implements MembersInjector<FailedLoginFragment> {
  private final Provider<TrackersUtil> trackerProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<StringPreference> lastAttemptedPhoneNumberProvider;

  /**
   * Injected as a plain String, so the value depends entirely on which String binding the
   * component supplies for this key.
   */
  private final Provider<String> apiUrlProvider;

  private final Provider<FailedLoginPresenter> presenterProvider;

  public FailedLoginFragment_MembersInjector(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<StringPreference> lastAttemptedPhoneNumberProvider, Provider<String> apiUrlProvider,
      Provider<FailedLoginPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.lastAttemptedPhoneNumberProvider = lastAttemptedPhoneNumberProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory taking the same five Providers in the same order as the constructor; it
   * returns the MembersInjector interface type.
   */
  public static MembersInjector<FailedLoginFragment> create(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<StringPreference> lastAttemptedPhoneNumberProvider, Provider<String> apiUrlProvider,
      Provider<FailedLoginPresenter> presenterProvider) {
    return new FailedLoginFragment_MembersInjector(trackerProvider, submittedRequestContactProvider,
        lastAttemptedPhoneNumberProvider, apiUrlProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FailedLoginFragment instance) {
    // Fields are set base class first, then the fragment's own, in the order the Providers are
    // listed.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectSubmittedRequestContact(instance, submittedRequestContactProvider.get());
    injectLastAttemptedPhoneNumber(instance, lastAttemptedPhoneNumberProvider.get());
    injectApiUrl(instance, apiUrlProvider.get());
    // The presenter is set last, so the preference and URL fields are already filled by the time
    // it is assigned.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectLastAttemptedPhoneNumber(FailedLoginFragment instance,
      StringPreference lastAttemptedPhoneNumber) {
    // These are direct field writes, so the three target fields must stay non-private and
    // non-final in FailedLoginFragment.
    instance.lastAttemptedPhoneNumber = lastAttemptedPhoneNumber;
  }

  public static void injectApiUrl(FailedLoginFragment instance, String apiUrl) {
    instance.apiUrl = apiUrl;
  }

  public static void injectPresenter(FailedLoginFragment instance, FailedLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
