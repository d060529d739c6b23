/*
 * This is a Dagger MembersInjector. injectMembers calls each Provider once and writes the values
 * straight into the fragment, so those fields cannot be private. The static inject methods let
 * each step be used on its own.
 */
package com.allelor.scaletickets.view.auth.verifycode;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Sets VerifyCodeFragment's fields: base-fragment fields first, then the presenter. */
public final class VerifyCodeFragment_MembersInjector implements MembersInjector<VerifyCodeFragment> {
  private final Provider<TrackersUtil> trackerProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<VerifyCodePresenter> presenterProvider;

  public VerifyCodeFragment_MembersInjector(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<VerifyCodePresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor. The providers are only held here; none is called until injectMembers.
   */
  public static MembersInjector<VerifyCodeFragment> create(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<VerifyCodePresenter> presenterProvider) {
    return new VerifyCodeFragment_MembersInjector(trackerProvider, submittedRequestContactProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VerifyCodeFragment instance) {
    // The inherited fields go through BaseFragment_MembersInjector's static setters, the same
    // calls other BaseFragment subclasses' injectors use.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectSubmittedRequestContact(instance, submittedRequestContactProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VerifyCodeFragment instance, VerifyCodePresenter presenter) {
    // This is a direct field write, so the presenter field must be reachable from this package.
    instance.presenter = presenter;
  }
}
