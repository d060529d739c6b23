/*
 * Dagger factory for SettingsPresenter. get() takes a view and a UserService from the two
 * providers and builds a new presenter on each call through newInstance, which can also be called
 * directly with explicit arguments.
 */
package com.allelor.scaletickets.view.settings.settings;

import com.allelor.scaletickets.data.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<ISettingsView> viewProvider;

  private final Provider<UserService> serviceProvider;

  public SettingsPresenter_Factory(
      Provider<ISettingsView> viewProvider, Provider<UserService> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SettingsPresenter get() {
    return newInstance(viewProvider.get(), serviceProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<ISettingsView> viewProvider, Provider<UserService> serviceProvider) {
    return new SettingsPresenter_Factory(viewProvider, serviceProvider);
  }

  /**
   * The same constructor call that get() uses.
   */
  public static SettingsPresenter newInstance(ISettingsView view, UserService userService) {
    return new SettingsPresenter(view, userService);
  }
}
