/*
 * Fills CreateOfferFragment's injected fields. The tracker and the submitted-request-contact
 * preference go through BaseFragment's injector, and the presenter is assigned to the fragment's
 * own field. Each injectMembers call takes one value from each provider, in the order tracker,
 * preference, presenter.
 */
package com.allelor.scaletickets.view.makeoffer.cqg.create;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateOfferFragment_MembersInjector implements MembersInjector<CreateOfferFragment> {
  private final Provider<TrackersUtil> trackerProvider;

  /**
   * Supplies the BooleanPreference that the base fragment injector stores as its
   * submitted-request-contact value.
   */
  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<CreateOfferPresenter> presenterProvider;

  public CreateOfferFragment_MembersInjector(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<CreateOfferPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateOfferFragment> create(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<CreateOfferPresenter> presenterProvider) {
    return new CreateOfferFragment_MembersInjector(trackerProvider, submittedRequestContactProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreateOfferFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectSubmittedRequestContact(instance, submittedRequestContactProvider.get());
    // The presenter is set after the base-class fields, so the fragment is fully injected only
    // once this returns.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must stay visible to this package. The method can
   * also be called alone to set only the presenter.
   */
  public static void injectPresenter(CreateOfferFragment instance, CreateOfferPresenter presenter) {
    instance.presenter = presenter;
  }
}
