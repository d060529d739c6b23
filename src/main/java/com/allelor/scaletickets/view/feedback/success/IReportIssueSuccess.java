package com.allelor.scaletickets.view.feedback.success;

import com.allelor.scaletickets.view.IBaseView;

/** The success screen; it needs nothing beyond the base view. */
public interface IReportIssueSuccess extends IBaseView {
}
