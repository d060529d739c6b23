/*
 * Dagger factory for the @AccessToken StringPreference: get() takes SharedPreferences from
 * preferencesProvider and hands them to BaseDataModule.provideAccessToken, rejecting a null result
 * through Preconditions.checkNotNull. The provider given to create must yield the @AuthSharedPref
 * file that the module method asks for. The field itself carries no qualifier, so the correct
 * wiring depends on the component passing the right provider.
 */
package com.allelor.scaletickets.modules.base;

import android.content.SharedPreferences;

import com.allelor.module_commons.prefs.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseDataModule_ProvideAccessTokenFactory implements Factory<StringPreference> {
  private final BaseDataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public BaseDataModule_ProvideAccessTokenFactory(
      BaseDataModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    return provideAccessToken(module, preferencesProvider.get());
  }

  public static BaseDataModule_ProvideAccessTokenFactory create(
      BaseDataModule module, Provider<SharedPreferences> preferencesProvider) {
    return new BaseDataModule_ProvideAccessTokenFactory(module, preferencesProvider);
  }

  public static StringPreference provideAccessToken(BaseDataModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideAccessToken(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
