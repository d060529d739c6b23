package com.allelor.scaletickets.view.feedback.details;

import com.allelor.scaletickets.view.IBaseView;

/** A screen that sends a report: it shows the empty-text error, then where the report went. */
public interface IReportIssueDetailsView extends IBaseView {
    void showFeedbackSuccess();

    void showFeedbackError();

    void showValidationError();
}
