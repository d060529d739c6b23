/*
 * Sets the injected fields of a ReportIssueSuccessFragment from four providers. injectMembers
 * calls get() on each provider at injection time. It fills the two BaseFragment fields through
 * BaseFragment_MembersInjector first, then writes presenter and analyticsEvents straight onto the
 * instance, so those fields must stay non-private and in this package. The constructor and create
 * build the same injector.
 */
package com.allelor.scaletickets.view.feedback.success;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportIssueSuccessFragment_MembersInjector
    implements MembersInjector<ReportIssueSuccessFragment> {
  private final Provider<TrackersUtil> trackerProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<ReportIssueSuccessPresenter> presenterProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  /**
   * The providers are stored unresolved and asked for values again on every injectMembers call, so
   * whether two fragments share a presenter depends on how that provider is bound.
   */
  public ReportIssueSuccessFragment_MembersInjector(
      Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<ReportIssueSuccessPresenter> presenterProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider) {
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
  }

  public static MembersInjector<ReportIssueSuccessFragment> create(
      Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<ReportIssueSuccessPresenter> presenterProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider) {
    return new ReportIssueSuccessFragment_MembersInjector(
        trackerProvider,
        submittedRequestContactProvider,
        presenterProvider,
        analyticsEventsProvider);
  }

  @Override
  public void injectMembers(ReportIssueSuccessFragment instance) {
    // Base-class fields come first, so tracker and submittedRequestContact are already set when
    // presenter and analyticsEvents are assigned.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectSubmittedRequestContact(
        instance, submittedRequestContactProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsEvents(instance, analyticsEventsProvider.get());
  }

  /**
   * Static so other code can set the field without an injector instance; the value is stored
   * exactly as passed.
   */
  public static void injectPresenter(
      ReportIssueSuccessFragment instance, ReportIssueSuccessPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsEvents(
      ReportIssueSuccessFragment instance, AnalyticsEvents analyticsEvents) {
    instance.analyticsEvents = analyticsEvents;
  }
}
