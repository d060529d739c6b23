/*
 * Dagger members injector for CqgConfirmOfferFragment. The constructor and create only keep the
 * three providers, and nothing is fetched until injectMembers runs. Each injectMembers call asks
 * each provider once. It writes the two base-fragment fields through
 * BaseFragment_MembersInjector's static setters, then sets the fragment's own presenter last.
 */
package com.allelor.scaletickets.view.makeoffer.cqg.confirm;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Fills the fragment's injected fields: tracker and submittedRequestContact on the base fragment, then presenter. */
public final class CqgConfirmOfferFragment_MembersInjector implements MembersInjector<CqgConfirmOfferFragment> {
  private final Provider<TrackersUtil> trackerProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<CqgConfirmOfferPresenter> presenterProvider;

  public CqgConfirmOfferFragment_MembersInjector(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<CqgConfirmOfferPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CqgConfirmOfferFragment> create(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<CqgConfirmOfferPresenter> presenterProvider) {
    return new CqgConfirmOfferFragment_MembersInjector(trackerProvider, submittedRequestContactProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CqgConfirmOfferFragment instance) {
    // The get() calls happen at injection time, so each provider's scope decides whether the
    // fragment receives a shared instance or a new one.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectSubmittedRequestContact(instance, submittedRequestContactProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This method is public and static, so a presenter can be set without building an injector. It
   * assigns the field directly, so the fragment's presenter field cannot be private.
   */
  public static void injectPresenter(CqgConfirmOfferFragment instance, CqgConfirmOfferPresenter presenter) {
    instance.presenter = presenter;
  }
}
