/*
 * Fills the injectable fields of a CustomEntitiesFragment. Two values go to fields declared on the
 * fragment's base class through BaseFragment_MembersInjector. The presenter and analytics events
 * are written straight into the fragment's own fields. Providers are stored at construction and
 * only queried inside injectMembers, once per provider per call.
 */
package com.allelor.scaletickets.view.customentities.fragment;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomEntitiesFragment_MembersInjector
    implements MembersInjector<CustomEntitiesFragment> {
  private final Provider<TrackersUtil> trackerProvider;

  /**
   * A BooleanPreference provider, handed to the base fragment rather than to this fragment's own
   * fields.
   */
  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<CustomEntityPresenter> presenterProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  public CustomEntitiesFragment_MembersInjector(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<CustomEntityPresenter> presenterProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider) {
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
  }

  public static MembersInjector<CustomEntitiesFragment> create(
      Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<CustomEntityPresenter> presenterProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider) {
    return new CustomEntitiesFragment_MembersInjector(trackerProvider, submittedRequestContactProvider, presenterProvider, analyticsEventsProvider);
  }

  @Override
  public void injectMembers(CustomEntitiesFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectSubmittedRequestContact(instance, submittedRequestContactProvider.get());
    // Unlike the first two values, these go through this class's own static helpers because the
    // fields belong to CustomEntitiesFragment itself.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsEvents(instance, analyticsEventsProvider.get());
  }

  /**
   * Writes the package-visible presenter field directly, with no check on the value. It is static
   * so other generated injectors can reuse it without an instance.
   */
  public static void injectPresenter(CustomEntitiesFragment instance,
      CustomEntityPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct field write as injectPresenter, applied to the analytics events.
   */
  public static void injectAnalyticsEvents(CustomEntitiesFragment instance,
      AnalyticsEvents analyticsEvents) {
    instance.analyticsEvents = analyticsEvents;
  }
}
