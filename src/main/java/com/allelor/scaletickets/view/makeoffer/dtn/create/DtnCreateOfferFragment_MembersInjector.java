/*
 * Dagger members injector for DtnCreateOfferFragment. The providers are only stored until
 * injectMembers runs. Each call asks every provider once: it fills the tracker and
 * submittedRequestContact fields through BaseFragment_MembersInjector's static setters, then sets
 * the presenter last.
 */
package com.allelor.scaletickets.view.makeoffer.dtn.create;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Fills the fragment's injected fields: tracker and submittedRequestContact on the base fragment, then presenter. */
public final class DtnCreateOfferFragment_MembersInjector implements MembersInjector<DtnCreateOfferFragment> {
  private final Provider<TrackersUtil> trackerProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<DtnCreateOfferPresenter> presenterProvider;

  public DtnCreateOfferFragment_MembersInjector(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<DtnCreateOfferPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DtnCreateOfferFragment> create(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<DtnCreateOfferPresenter> presenterProvider) {
    return new DtnCreateOfferFragment_MembersInjector(trackerProvider, submittedRequestContactProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DtnCreateOfferFragment instance) {
    // Values are fetched at injection time, so whether they are shared or new depends on each
    // provider's scope.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectSubmittedRequestContact(instance, submittedRequestContactProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This method is public and static, so a presenter can be set without an injector instance. It
   * writes the field directly, which requires the fragment's presenter field to be non-private.
   */
  public static void injectPresenter(DtnCreateOfferFragment instance, DtnCreateOfferPresenter presenter) {
    instance.presenter = presenter;
  }
}
