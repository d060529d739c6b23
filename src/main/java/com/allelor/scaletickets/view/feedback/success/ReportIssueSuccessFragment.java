/*
 * Shows the screen that follows a submitted issue report and offers two ways out: close the host
 * activity, or close it and open a new report screen with the same phone number. The phone number
 * is put into the fragment arguments by newInstance and read back in onCreate, so the fragment
 * must be created through newInstance or getArguments() is null there.
 */
package com.allelor.scaletickets.view.feedback.success;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelor.scaletickets.R;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.IBasePresenter;
import com.allelor.scaletickets.view.feedback.ReportIssueActivity;

import javax.inject.Inject;

public class ReportIssueSuccessFragment extends BaseFragment implements IReportIssueSuccess {

  static final String PHONE_NUMBER_KEY = "PHONE_NUMBER_KEY";

  @Inject ReportIssueSuccessPresenter presenter;

  @Inject
  AnalyticsEvents analyticsEvents;

  String phoneNumber;

  public static ReportIssueSuccessFragment newInstance(String phoneNumber) {
    Bundle args = new Bundle();
    args.putString(PHONE_NUMBER_KEY, phoneNumber);
    ReportIssueSuccessFragment fragment = new ReportIssueSuccessFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    phoneNumber = getArguments().getString(PHONE_NUMBER_KEY);
    sendPageHit("Report Issue Success");
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_issue_problem_success, container, false);
    setUnbinder(ButterKnife.bind(this, v));
    presenter.start();
    return v;
  }

  @Override protected IBasePresenter getPresenter() {
    return presenter;
  }

  @OnClick(R.id.btn_report_another)
  void onReportAnotherClick() {
    analyticsEvents.reportAnotherIssue();
    getActivity().finish();
    // finish() only schedules the activity's end, so the fragment is still attached and can call
    // startActivity. The new report screen gets the same phoneNumber that was read in onCreate.
    startActivity(ReportIssueActivity.newInstance(getContext(), phoneNumber));
  }

  @OnClick(R.id.btn_done)
  void onDoneClick() {
    getActivity().finish();
  }

  @Override protected void retry() {

  }
}
