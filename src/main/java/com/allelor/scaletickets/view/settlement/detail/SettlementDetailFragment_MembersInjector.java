/*
 * Fills SettlementDetailFragment's injected fields from three providers. The tracker and the
 * submitted-request-contact preference go through BaseFragment's injector, and the presenter is
 * written directly. injectMembers calls get on each provider every time it runs, so whether
 * instances are shared depends on how each provider is scoped.
 */
package com.allelor.scaletickets.view.settlement.detail;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettlementDetailFragment_MembersInjector
    implements MembersInjector<SettlementDetailFragment> {
  private final Provider<TrackersUtil> trackerProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<SettlementDetailPresenter> presenterProvider;

  public SettlementDetailFragment_MembersInjector(
      Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<SettlementDetailPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SettlementDetailFragment> create(
      Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<SettlementDetailPresenter> presenterProvider) {
    return new SettlementDetailFragment_MembersInjector(
        trackerProvider, submittedRequestContactProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettlementDetailFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectSubmittedRequestContact(
        instance, submittedRequestContactProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It assigns the fragment's
   * presenter field directly, which therefore cannot be private.
   */
  public static void injectPresenter(
      SettlementDetailFragment instance, SettlementDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
