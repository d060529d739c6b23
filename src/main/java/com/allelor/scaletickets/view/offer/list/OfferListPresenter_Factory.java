/*
 * Builds OfferListPresenter objects for Dagger. The factory keeps one provider for the view and
 * one for the offer service. Each get() call asks both providers for a value and passes the pair
 * to a new presenter. create only wraps the providers, while newInstance builds a presenter from
 * values the caller already holds.
 */
package com.allelor.scaletickets.view.offer.list;

import com.allelor.scaletickets.data.service.OfferService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferListPresenter_Factory implements Factory<OfferListPresenter> {
  private final Provider<IOfferListView> viewProvider;

  private final Provider<OfferService> offerServiceProvider;

  public OfferListPresenter_Factory(
      Provider<IOfferListView> viewProvider, Provider<OfferService> offerServiceProvider) {
    this.viewProvider = viewProvider;
    this.offerServiceProvider = offerServiceProvider;
  }

  @Override
  public OfferListPresenter get() {
    return new OfferListPresenter(viewProvider.get(), offerServiceProvider.get());
  }

  public static OfferListPresenter_Factory create(
      Provider<IOfferListView> viewProvider, Provider<OfferService> offerServiceProvider) {
    return new OfferListPresenter_Factory(viewProvider, offerServiceProvider);
  }

  public static OfferListPresenter newInstance(
      IOfferListView view, OfferService offerService) {
    return new OfferListPresenter(view, offerService);
  }
}
