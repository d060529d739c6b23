/*
 * A Dagger members injector for BaseFragment. It holds one provider per injected field, and
 * injectMembers takes a value from each provider and writes it straight into the fragment. Each
 * field also has a static inject method that can be called with a ready value, without an instance
 * of this class.
 */
package com.allelor.scaletickets.view;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.utils.TrackersUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseFragment's two injected fields; the fragment injectors call its static setters for the inherited
 * fields.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<TrackersUtil> trackerProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  public BaseFragment_MembersInjector(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider) {
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider) {
    return new BaseFragment_MembersInjector(trackerProvider, submittedRequestContactProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Each provider is asked at injection time, so the binding's scope decides whether the
    // fragment gets a shared instance or a new one.
    injectTracker(instance, trackerProvider.get());
    injectSubmittedRequestContact(instance, submittedRequestContactProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so the field must be visible from this
   * package.
   */
  public static void injectTracker(BaseFragment instance, TrackersUtil tracker) {
    instance.tracker = tracker;
  }

  public static void injectSubmittedRequestContact(BaseFragment instance,
      BooleanPreference submittedRequestContact) {
    instance.submittedRequestContact = submittedRequestContact;
  }
}
