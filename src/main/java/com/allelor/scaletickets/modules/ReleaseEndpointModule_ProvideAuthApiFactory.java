/*
 * Builds the AuthApi binding by fetching an OkHttpClient, a Gson and an AppAuthData from three
 * providers, in that order, and handing them to ReleaseEndpointModule.provideAuthApi. get()
 * repeats this on every call without caching. The static provideAuthApi wraps the module call in
 * Preconditions.checkNotNull, so a null AuthApi fails at once with a NullPointerException instead
 * of reaching callers.
 */
package com.allelor.scaletickets.modules;

import com.google.gson.Gson;
import com.allelor.scaletickets.data.service.retrofit.AuthApi;
import com.allelor.scaletickets.view.auth.appauth.AppAuthData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ReleaseEndpointModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final ReleaseEndpointModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppAuthData> dataProvider;

  public ReleaseEndpointModule_ProvideAuthApiFactory(
      ReleaseEndpointModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<AppAuthData> dataProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(module, clientProvider.get(), gsonProvider.get(), dataProvider.get());
  }

  public static ReleaseEndpointModule_ProvideAuthApiFactory create(
      ReleaseEndpointModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<AppAuthData> dataProvider) {
    return new ReleaseEndpointModule_ProvideAuthApiFactory(
        module, clientProvider, gsonProvider, dataProvider);
  }

  public static AuthApi provideAuthApi(
      ReleaseEndpointModule instance,
      OkHttpClient client,
      Gson gson,
      AppAuthData data) {
    // The message states the rule being enforced: provideAuthApi is not marked @Nullable, so
    // Dagger treats a null return as a programming error.
    return Preconditions.checkNotNull(
        instance.provideAuthApi(client, gson, data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
