/*
 * This Dagger MembersInjector fills CommodityBalanceDetailFragment. injectMembers calls each
 * Provider once and writes the values in this order: tracker, submitted-request-contact
 * preference, adapter, presenter. The first two are BaseFragment fields set through
 * BaseFragment_MembersInjector. The adapter and presenter are the fragment's own fields, written
 * directly, so they cannot be private. Whether each call gets new instances is up to the
 * providers.
 */
package com.allelor.scaletickets.view.commoditybalances.detail;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommodityBalanceDetailFragment_MembersInjector
    implements MembersInjector<CommodityBalanceDetailFragment> {
  private final Provider<TrackersUtil> trackerProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<CommodityBalanceDetailAdapter> adapterProvider;

  private final Provider<CommodityBalanceDetailPresenter> presenterProvider;

  public CommodityBalanceDetailFragment_MembersInjector(
      Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<CommodityBalanceDetailAdapter> adapterProvider,
      Provider<CommodityBalanceDetailPresenter> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor; the providers are held, and none is called until injectMembers.
   */
  public static MembersInjector<CommodityBalanceDetailFragment> create(
      Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<CommodityBalanceDetailAdapter> adapterProvider,
      Provider<CommodityBalanceDetailPresenter> presenterProvider) {
    return new CommodityBalanceDetailFragment_MembersInjector(
        trackerProvider, submittedRequestContactProvider, adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CommodityBalanceDetailFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectSubmittedRequestContact(
        instance, submittedRequestContactProvider.get());
    // Adapter and presenter are separate field writes, and neither setter reads the other field.
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdapter(
      CommodityBalanceDetailFragment instance, CommodityBalanceDetailAdapter adapter) {
    // Direct field write, so the field must be reachable from this package.
    instance.adapter = adapter;
  }

  public static void injectPresenter(
      CommodityBalanceDetailFragment instance, CommodityBalanceDetailPresenter presenter) {
    // Direct field write, like injectAdapter.
    instance.presenter = presenter;
  }
}
