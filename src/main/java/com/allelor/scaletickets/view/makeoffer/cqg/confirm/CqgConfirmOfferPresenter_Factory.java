/*
 * Builds CqgConfirmOfferPresenter instances from a view provider and a service provider. Each get
 * call takes one value from each provider and constructs a new presenter through newInstance, so
 * nothing is cached. create only wraps the providers, while newInstance lets a caller that already
 * holds both dependencies build the presenter directly.
 */
package com.allelor.scaletickets.view.makeoffer.cqg.confirm;

import com.allelor.scaletickets.data.service.StwOfferService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CqgConfirmOfferPresenter_Factory implements Factory<CqgConfirmOfferPresenter> {
  private final Provider<ICqgConfirmOfferView> viewProvider;

  private final Provider<StwOfferService> serviceProvider;

  public CqgConfirmOfferPresenter_Factory(Provider<ICqgConfirmOfferView> viewProvider,
      Provider<StwOfferService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CqgConfirmOfferPresenter get() {
    return newInstance(viewProvider.get(), serviceProvider.get());
  }

  public static CqgConfirmOfferPresenter_Factory create(Provider<ICqgConfirmOfferView> viewProvider,
      Provider<StwOfferService> serviceProvider) {
    return new CqgConfirmOfferPresenter_Factory(viewProvider, serviceProvider);
  }

  public static CqgConfirmOfferPresenter newInstance(ICqgConfirmOfferView view,
      StwOfferService service) {
    return new CqgConfirmOfferPresenter(view, service);
  }
}
