/*
 * Sets four fields on a SettlementListFragment from Dagger providers. The tracker and the
 * submitted-request-contact preference are set through BaseFragment_MembersInjector's static
 * setters. The analytics and presenter fields are set through this class's own public static
 * setters, which other code can call directly in the same way this class calls the base injector.
 * Each injectMembers call takes a value from every provider with get().
 */
package com.allelor.scaletickets.view.settlement.list;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettlementListFragment_MembersInjector implements MembersInjector<SettlementListFragment> {
  private final Provider<TrackersUtil> trackerProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<AnalyticsEvents> analyticsProvider;

  private final Provider<SettlementListPresenter> presenterProvider;

  /**
   * The parameter order is the order a caller of create must follow; each type appears only once,
   * so a mix-up does not compile.
   */
  public SettlementListFragment_MembersInjector(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<AnalyticsEvents> analyticsProvider,
      Provider<SettlementListPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettlementListFragment> create(
      Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<AnalyticsEvents> analyticsProvider,
      Provider<SettlementListPresenter> presenterProvider) {
    return new SettlementListFragment_MembersInjector(
        trackerProvider,
        submittedRequestContactProvider,
        analyticsProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(SettlementListFragment instance) {
    // Fields declared on BaseFragment are set first, then the fields of SettlementListFragment
    // itself.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectSubmittedRequestContact(instance, submittedRequestContactProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so analytics must stay non-private and visible inside this
   * package.
   */
  public static void injectAnalytics(SettlementListFragment instance, AnalyticsEvents analytics) {
    instance.analytics = analytics;
  }

  /**
   * The fragment uses this presenter in its own code, so it must be set before that code runs.
   */
  public static void injectPresenter(SettlementListFragment instance,
      SettlementListPresenter presenter) {
    instance.presenter = presenter;
  }
}
