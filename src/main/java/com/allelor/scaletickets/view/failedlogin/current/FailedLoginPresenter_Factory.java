/*
 * Builds FailedLoginPresenter instances for Dagger. create stores the five providers. Each get
 * call pulls a value from every provider and passes them to newInstance, which calls the presenter
 * constructor with the arguments in the same order. newInstance can also be called directly when
 * the dependencies are already at hand.
 */
package com.allelor.scaletickets.view.failedlogin.current;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.service.FailedLoginService;
import com.allelor.scaletickets.data.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FailedLoginPresenter_Factory implements Factory<FailedLoginPresenter> {
  /**
   * The factory keeps providers rather than values, so each get may receive new or shared
   * dependencies, depending on how each provider is scoped.
   */
  private final Provider<IFailedLoginView> viewProvider;

  private final Provider<FailedLoginService> serviceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  public FailedLoginPresenter_Factory(
      Provider<IFailedLoginView> viewProvider,
      Provider<FailedLoginService> serviceProvider,
      Provider<UserService> userServiceProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
    this.userServiceProvider = userServiceProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
  }

  @Override
  public FailedLoginPresenter get() {
    // The arguments must follow the constructor order: view, contact service, user service,
    // submitted-request flag, and analytics. Two presenters built by separate get calls share
    // state only if the providers return shared objects.
    return newInstance(viewProvider.get(), serviceProvider.get(), userServiceProvider.get(), submittedRequestContactProvider.get(), analyticsEventsProvider.get());
  }

  public static FailedLoginPresenter_Factory create(
      Provider<IFailedLoginView> viewProvider,
      Provider<FailedLoginService> serviceProvider,
      Provider<UserService> userServiceProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider) {
    return new FailedLoginPresenter_Factory(viewProvider, serviceProvider, userServiceProvider, submittedRequestContactProvider, analyticsEventsProvider);
  }

  public static FailedLoginPresenter newInstance(IFailedLoginView view,
      FailedLoginService service, UserService userService,
      BooleanPreference submittedRequestContact, AnalyticsEvents analyticsEvents) {
    return new FailedLoginPresenter(view, service, userService, submittedRequestContact, analyticsEvents);
  }
}
