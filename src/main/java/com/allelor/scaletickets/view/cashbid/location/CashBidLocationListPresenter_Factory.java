/*
 * Supplies CashBidLocationListPresenter objects for Dagger from a location list view, the cash bid
 * service, the user service and a previous-phone string preference. create only stores the
 * providers; every get() resolves all four and passes them through newInstance to the presenter
 * constructor, so each call yields a separate presenter built with the current provider values.
 */
package com.allelor.scaletickets.view.cashbid.location;

import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.data.service.CashBidService;
import com.allelor.scaletickets.data.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashBidLocationListPresenter_Factory
    implements Factory<CashBidLocationListPresenter> {
  private final Provider<ICashBidLocationListView> viewProvider;

  private final Provider<CashBidService> cashBidServiceProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * This StringPreference feeds the presenter's previousPhone parameter, not an access token as in
   * the other cash bid presenter factories, so it must be bound to the matching preference.
   */
  private final Provider<StringPreference> previousPhoneProvider;

  public CashBidLocationListPresenter_Factory(
      Provider<ICashBidLocationListView> viewProvider,
      Provider<CashBidService> cashBidServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<StringPreference> previousPhoneProvider) {
    this.viewProvider = viewProvider;
    this.cashBidServiceProvider = cashBidServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.previousPhoneProvider = previousPhoneProvider;
  }

  @Override
  public CashBidLocationListPresenter get() {
    // Each call builds a new presenter, and nothing is cached across calls.
    return newInstance(viewProvider.get(), cashBidServiceProvider.get(), userServiceProvider.get(), previousPhoneProvider.get());
  }

  public static CashBidLocationListPresenter_Factory create(
      Provider<ICashBidLocationListView> viewProvider,
      Provider<CashBidService> cashBidServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<StringPreference> previousPhoneProvider) {
    return new CashBidLocationListPresenter_Factory(viewProvider, cashBidServiceProvider, userServiceProvider, previousPhoneProvider);
  }

  /**
   * Builds the presenter directly from already-resolved values, skipping the providers.
   */
  public static CashBidLocationListPresenter newInstance(ICashBidLocationListView view,
      CashBidService cashBidService, UserService userService, StringPreference previousPhone) {
    return new CashBidLocationListPresenter(view, cashBidService, userService, previousPhone);
  }
}
