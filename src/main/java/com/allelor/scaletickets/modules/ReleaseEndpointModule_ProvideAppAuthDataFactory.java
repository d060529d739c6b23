/*
 * Supplies AppAuthData to Dagger's graph by taking a Tracker from its provider and passing it to
 * ReleaseEndpointModule.provideAppAuthData. The static create and provideAppAuthData methods let a
 * component build the factory or call the module directly. A null result is rejected by
 * Preconditions.checkNotNull with a NullPointerException carrying the non-@Nullable message.
 */
package com.allelor.scaletickets.modules;

import com.allelor.scaletickets.view.auth.appauth.AppAuthData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.matomo.sdk.Tracker;

public final class ReleaseEndpointModule_ProvideAppAuthDataFactory implements Factory<AppAuthData> {
  private final ReleaseEndpointModule module;

  private final Provider<Tracker> trackerProvider;

  public ReleaseEndpointModule_ProvideAppAuthDataFactory(
      ReleaseEndpointModule module, Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppAuthData get() {
    // Nothing is cached here: each call asks trackerProvider again and runs the module method
    // again.
    return provideAppAuthData(module, trackerProvider.get());
  }

  public static ReleaseEndpointModule_ProvideAppAuthDataFactory create(
      ReleaseEndpointModule module, Provider<Tracker> trackerProvider) {
    return new ReleaseEndpointModule_ProvideAppAuthDataFactory(module, trackerProvider);
  }

  public static AppAuthData provideAppAuthData(ReleaseEndpointModule instance, Tracker tracker) {
    return Preconditions.checkNotNull(
        instance.provideAppAuthData(tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
