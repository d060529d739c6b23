/*
 * Supplies CashBidListPresenter objects for Dagger from four providers: the list view, the cash
 * bid service, the favorited location service and the access token preference. create only stores
 * the providers; each get() resolves them and passes the values through newInstance to the
 * presenter constructor, giving a new presenter per call.
 */
package com.allelor.scaletickets.view.cashbid.list;

import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.data.service.CashBidService;
import com.allelor.scaletickets.data.service.FavoritedLocationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashBidListPresenter_Factory
    implements Factory<CashBidListPresenter> {
  private final Provider<ICashBidListView> viewProvider;

  private final Provider<CashBidService> cashBidServiceProvider;

  private final Provider<FavoritedLocationService> locationServiceProvider;

  private final Provider<StringPreference> accessTokenProvider;

  public CashBidListPresenter_Factory(
      Provider<ICashBidListView> viewProvider,
      Provider<CashBidService> cashBidServiceProvider,
      Provider<FavoritedLocationService> locationServiceProvider,
      Provider<StringPreference> accessTokenProvider) {
    this.viewProvider = viewProvider;
    this.cashBidServiceProvider = cashBidServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public CashBidListPresenter get() {
    // The values go in the order view, cash bid service, location service, access token, which
    // must match both newInstance and the presenter constructor.
    return newInstance(viewProvider.get(), cashBidServiceProvider.get(), locationServiceProvider.get(), accessTokenProvider.get());
  }

  public static CashBidListPresenter_Factory create(
      Provider<ICashBidListView> viewProvider,
      Provider<CashBidService> cashBidServiceProvider,
      Provider<FavoritedLocationService> locationServiceProvider,
      Provider<StringPreference> accessTokenProvider) {
    return new CashBidListPresenter_Factory(viewProvider, cashBidServiceProvider, locationServiceProvider, accessTokenProvider);
  }

  /**
   * Direct construction path without providers, for callers that already hold the dependencies.
   */
  public static CashBidListPresenter newInstance(ICashBidListView view,
      CashBidService cashBidService, FavoritedLocationService locationService,
      StringPreference accessToken) {
    return new CashBidListPresenter(view, cashBidService, locationService, accessToken);
  }
}
