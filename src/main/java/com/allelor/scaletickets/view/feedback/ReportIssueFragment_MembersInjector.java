/*
 * Fills the dependency fields of a ReportIssueFragment from four providers held since
 * construction. injectMembers sets the two inherited fields through BaseFragment_MembersInjector
 * first, then the fragment's own presenter and analytics fields, pulling one value from each
 * provider per call. The static inject methods let a single field be set without an instance of
 * this class.
 */
package com.allelor.scaletickets.view.feedback;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportIssueFragment_MembersInjector implements MembersInjector<ReportIssueFragment> {
  /**
   * Providers are read only inside injectMembers, so each injection asks them again rather than
   * reusing a stored value.
   */
  private final Provider<TrackersUtil> trackerProvider;

  private final Provider<BooleanPreference> submittedRequestContactProvider;

  private final Provider<ReportIssuePresenter> presenterProvider;

  private final Provider<AnalyticsEvents> analyticsEventsProvider;

  public ReportIssueFragment_MembersInjector(Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<ReportIssuePresenter> presenterProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider) {
    this.trackerProvider = trackerProvider;
    this.submittedRequestContactProvider = submittedRequestContactProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
  }

  public static MembersInjector<ReportIssueFragment> create(
      Provider<TrackersUtil> trackerProvider,
      Provider<BooleanPreference> submittedRequestContactProvider,
      Provider<ReportIssuePresenter> presenterProvider,
      Provider<AnalyticsEvents> analyticsEventsProvider) {
    return new ReportIssueFragment_MembersInjector(trackerProvider, submittedRequestContactProvider, presenterProvider, analyticsEventsProvider);
  }

  @Override
  public void injectMembers(ReportIssueFragment instance) {
    // The two inherited fields are set through the base injector's static methods, since this
    // class has no setter of its own for them.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectSubmittedRequestContact(instance, submittedRequestContactProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsEvents(instance, analyticsEventsProvider.get());
  }

  /**
   * Writes the package-visible field directly with no null check, so a null presenter is stored as
   * is.
   */
  public static void injectPresenter(ReportIssueFragment instance, ReportIssuePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsEvents(ReportIssueFragment instance,
      AnalyticsEvents analyticsEvents) {
    instance.analyticsEvents = analyticsEvents;
  }
}
