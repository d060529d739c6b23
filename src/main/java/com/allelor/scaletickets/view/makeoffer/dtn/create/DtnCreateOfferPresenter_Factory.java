/*
 * Builds DtnCreateOfferPresenter instances for Dagger from three providers: the view, the offer
 * service and the endpoint URL string. create wraps the providers, get builds a presenter from
 * them, and newInstance takes the values directly.
 */
package com.allelor.scaletickets.view.makeoffer.dtn.create;

import com.allelor.scaletickets.data.service.StwOfferService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DtnCreateOfferPresenter_Factory implements Factory<DtnCreateOfferPresenter> {
  private final Provider<IDtnCreateOfferView> viewProvider;

  private final Provider<StwOfferService> serviceProvider;

  private final Provider<String> apiUrlProvider;

  public DtnCreateOfferPresenter_Factory(
      Provider<IDtnCreateOfferView> viewProvider,
      Provider<StwOfferService> serviceProvider,
      Provider<String> apiUrlProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public DtnCreateOfferPresenter get() {
    return new DtnCreateOfferPresenter(
        viewProvider.get(), serviceProvider.get(), apiUrlProvider.get());
  }

  public static DtnCreateOfferPresenter_Factory create(
      Provider<IDtnCreateOfferView> viewProvider,
      Provider<StwOfferService> serviceProvider,
      Provider<String> apiUrlProvider) {
    return new DtnCreateOfferPresenter_Factory(viewProvider, serviceProvider, apiUrlProvider);
  }

  public static DtnCreateOfferPresenter newInstance(IDtnCreateOfferView view, StwOfferService service, String apiUrl) {
    return new DtnCreateOfferPresenter(view, service, apiUrl);
  }
}
