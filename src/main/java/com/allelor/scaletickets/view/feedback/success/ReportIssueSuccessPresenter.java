package com.allelor.scaletickets.view.feedback.success;

import com.allelor.scaletickets.view.BasePresenter;

import javax.inject.Inject;

/** The success screen only offers its two buttons, so its presenter has nothing to load. */
public class ReportIssueSuccessPresenter extends BasePresenter {

    @Inject
    public ReportIssueSuccessPresenter() {
    }

    public void start() {
    }
}
