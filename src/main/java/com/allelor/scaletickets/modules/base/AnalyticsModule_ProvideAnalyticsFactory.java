/*
 * Dagger factory for AnalyticsEvents: get() fetches a TrackersUtil from its provider and passes it
 * to AnalyticsModule.provideAnalytics. The result is returned unchanged unless it is null, in
 * which case Preconditions.checkNotNull throws a NullPointerException. The factory keeps no
 * instance, so single-instance behaviour has to come from the component that wraps it.
 */
package com.allelor.scaletickets.modules.base;

import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.utils.TrackersUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<AnalyticsEvents> {
  private final AnalyticsModule module;

  private final Provider<TrackersUtil> trackersUtilProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(
      AnalyticsModule module, Provider<TrackersUtil> trackersUtilProvider) {
    this.module = module;
    this.trackersUtilProvider = trackersUtilProvider;
  }

  @Override
  public AnalyticsEvents get() {
    return provideAnalytics(module, trackersUtilProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(
      AnalyticsModule module, Provider<TrackersUtil> trackersUtilProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, trackersUtilProvider);
  }

  /**
   * Static, so a component can call the module method without building a factory object.
   */
  public static AnalyticsEvents provideAnalytics(AnalyticsModule instance, TrackersUtil trackersUtil) {
    return Preconditions.checkNotNull(
        instance.provideAnalytics(trackersUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
