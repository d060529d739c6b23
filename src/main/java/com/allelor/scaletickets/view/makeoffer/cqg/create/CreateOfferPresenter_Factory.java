/*
 * Supplies CreateOfferPresenter instances wired with a view, an offer service and a cash-bid
 * service. get takes one fresh value from each of the three providers and builds a new presenter
 * through newInstance, so nothing is cached between calls. create wraps the providers without
 * building anything. newInstance lets a caller that already holds the dependencies construct the
 * presenter directly.
 */
package com.allelor.scaletickets.view.makeoffer.cqg.create;

import com.allelor.scaletickets.data.service.MicroCashBidService;
import com.allelor.scaletickets.data.service.MicroOfferService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOfferPresenter_Factory implements Factory<CreateOfferPresenter> {
  private final Provider<ICqgCreateOfferView> viewProvider;

  private final Provider<MicroOfferService> offerServiceProvider;

  private final Provider<MicroCashBidService> cashBidServiceProvider;

  public CreateOfferPresenter_Factory(Provider<ICqgCreateOfferView> viewProvider,
      Provider<MicroOfferService> offerServiceProvider,
      Provider<MicroCashBidService> cashBidServiceProvider) {
    this.viewProvider = viewProvider;
    this.offerServiceProvider = offerServiceProvider;
    this.cashBidServiceProvider = cashBidServiceProvider;
  }

  @Override
  public CreateOfferPresenter get() {
    // Arguments follow the constructor's order: view, offer service, then cash-bid service. Each
    // call may yield different dependency instances if the providers are unscoped.
    return newInstance(viewProvider.get(), offerServiceProvider.get(), cashBidServiceProvider.get());
  }

  public static CreateOfferPresenter_Factory create(Provider<ICqgCreateOfferView> viewProvider,
      Provider<MicroOfferService> offerServiceProvider,
      Provider<MicroCashBidService> cashBidServiceProvider) {
    return new CreateOfferPresenter_Factory(viewProvider, offerServiceProvider, cashBidServiceProvider);
  }

  /**
   * Calls the constructor directly, so it must stay reachable from this package.
   */
  public static CreateOfferPresenter newInstance(ICqgCreateOfferView view,
      MicroOfferService offerService, MicroCashBidService cashBidService) {
    return new CreateOfferPresenter(view, offerService, cashBidService);
  }
}
