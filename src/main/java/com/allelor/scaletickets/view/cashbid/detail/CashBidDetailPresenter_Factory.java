/*
 * Builds CashBidDetailPresenter objects for Dagger from a view, the cash bid service and the
 * access token preference. create wraps the providers without resolving them; get resolves all
 * three and hands them to newInstance, which calls the presenter constructor, so every get()
 * returns a new presenter.
 */
package com.allelor.scaletickets.view.cashbid.detail;

import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.data.service.CashBidService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashBidDetailPresenter_Factory
    implements Factory<CashBidDetailPresenter> {
  private final Provider<ICashBidDetailView> viewProvider;

  private final Provider<CashBidService> cashBidServiceProvider;

  private final Provider<StringPreference> accessTokenProvider;

  public CashBidDetailPresenter_Factory(
      Provider<ICashBidDetailView> viewProvider,
      Provider<CashBidService> cashBidServiceProvider,
      Provider<StringPreference> accessTokenProvider) {
    this.viewProvider = viewProvider;
    this.cashBidServiceProvider = cashBidServiceProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public CashBidDetailPresenter get() {
    // The providers are resolved in constructor order on each call, and nothing is cached here.
    return newInstance(viewProvider.get(), cashBidServiceProvider.get(), accessTokenProvider.get());
  }

  public static CashBidDetailPresenter_Factory create(
      Provider<ICashBidDetailView> viewProvider,
      Provider<CashBidService> cashBidServiceProvider,
      Provider<StringPreference> accessTokenProvider) {
    return new CashBidDetailPresenter_Factory(viewProvider, cashBidServiceProvider, accessTokenProvider);
  }

  /**
   * Static so a presenter can be built directly from ready values, bypassing the providers.
   */
  public static CashBidDetailPresenter newInstance(ICashBidDetailView view,
      CashBidService cashBidService, StringPreference accessToken) {
    return new CashBidDetailPresenter(view, cashBidService, accessToken);
  }
}
