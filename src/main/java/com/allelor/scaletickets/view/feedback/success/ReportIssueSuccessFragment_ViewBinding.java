/*
 * Links the two buttons of the report-success layout to ReportIssueSuccessFragment's click methods
 * and later removes those links. The constructor finds each view by id and throws, naming the
 * method, if the layout lacks it. It keeps the views so unbind can clear their listeners and drop
 * the target reference.
 */
package com.allelor.scaletickets.view.feedback.success;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelor.scaletickets.R;

public class ReportIssueSuccessFragment_ViewBinding implements Unbinder {
  private ReportIssueSuccessFragment target;

  private View view7f08008e;

  private View view7f080081;

  public ReportIssueSuccessFragment_ViewBinding(final ReportIssueSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_report_another, "method 'onReportAnotherClick'");
    view7f08008e = view;
    // DebouncingOnClickListener ignores clicks that come right after a handled one, so a double
    // tap does not run onReportAnotherClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReportAnotherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClick'");
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f08008e.setOnClickListener(null);
    view7f08008e = null;
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
  }
}
