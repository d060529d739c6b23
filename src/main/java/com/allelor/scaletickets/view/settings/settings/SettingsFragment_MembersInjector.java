/*
 * Dagger members injector for SettingsFragment: it holds one provider per injected field and, in
 * injectMembers, takes a value from each and writes it into the fragment. The base-class fields
 * tracker and submittedRequestContact are filled first through BaseFragment_MembersInjector, then
 * presenter and apiUrl. The static inject methods assign fields directly, so those fields must
 * stay visible to this package.
 */
package com.allelor.scaletickets.view.settings.settings;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<TrackersUtil> trackerProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<String> apiUrlProvider;

  public SettingsFragment_MembersInjector(
      Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<SettingsPresenter> presenterProvider,
      Provider<String> apiUrlProvider) {
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.presenterProvider = presenterProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  /**
   * Same as calling the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<SettingsPresenter> presenterProvider,
      Provider<String> apiUrlProvider) {
    return new SettingsFragment_MembersInjector(
        trackerProvider, submittedRequestContactProvider, presenterProvider, apiUrlProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Provider.get() is called on every injection, so whether instances are shared depends on how
    // each provider is scoped.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectSubmittedRequestContact(
        instance, submittedRequestContactProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectApiUrl(instance, apiUrlProvider.get());
  }

  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectApiUrl(SettingsFragment instance, String apiUrl) {
    instance.apiUrl = apiUrl;
  }
}
