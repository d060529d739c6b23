/*
 * Dagger factory that yields a StringPreference by passing SharedPreferences from its provider to
 * InstallationModule's provideDeviceUUID$app_canbyDevRelease method, on every get() and without
 * caching. The static create builds the factory, and the static provide method lets a component
 * call the module directly. A null return becomes a NullPointerException through
 * Preconditions.checkNotNull.
 */
package com.allelor.scaletickets.modules.base;

import android.content.SharedPreferences;

import com.allelor.module_commons.prefs.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallationModule_ProvideDeviceUUID$app_canbyDevReleaseFactory implements Factory<StringPreference> {
  private final InstallationModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public InstallationModule_ProvideDeviceUUID$app_canbyDevReleaseFactory(
      InstallationModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    // Each call reads preferencesProvider again, so whether the same SharedPreferences comes back
    // every time depends on how that provider is scoped.
    return provideDeviceUUID$app_canbyDevRelease(module, preferencesProvider.get());
  }

  public static InstallationModule_ProvideDeviceUUID$app_canbyDevReleaseFactory create(
      InstallationModule module, Provider<SharedPreferences> preferencesProvider) {
    return new InstallationModule_ProvideDeviceUUID$app_canbyDevReleaseFactory(module, preferencesProvider);
  }

  public static StringPreference provideDeviceUUID$app_canbyDevRelease(
      InstallationModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideDeviceUUID$app_canbyDevRelease(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
