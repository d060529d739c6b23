/*
 * Sets an EsignListFragment's injected fields for Dagger. The constructor or create stores one
 * Provider per dependency. injectMembers then takes one value from each Provider and assigns it:
 * the tracker and contact-request flag go to the base fragment through
 * BaseFragment_MembersInjector's static setters, and the presenter goes through this class's own
 * injectPresenter.
 */
package com.allelor.scaletickets.view.esign;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EsignListFragment_MembersInjector implements MembersInjector<EsignListFragment> {
  private final Provider<TrackersUtil> trackerProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<EsignListPresenter> presenterProvider;

  public EsignListFragment_MembersInjector(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<EsignListPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory with the constructor's arguments that returns the result as the
   * MembersInjector interface type.
   */
  public static MembersInjector<EsignListFragment> create(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<EsignListPresenter> presenterProvider) {
    return new EsignListFragment_MembersInjector(trackerProvider, submittedRequestContactProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EsignListFragment instance) {
    // The base fragment's fields are set before the fragment's own presenter. Each get() is called
    // once per injection, and whether it yields a shared or a new instance depends on that
    // Provider's binding.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectSubmittedRequestContact(instance, submittedRequestContactProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EsignListFragment instance, EsignListPresenter presenter) {
    // This is a direct field write, so presenter in EsignListFragment must stay non-private and
    // non-final for this to compile.
    instance.presenter = presenter;
  }
}
