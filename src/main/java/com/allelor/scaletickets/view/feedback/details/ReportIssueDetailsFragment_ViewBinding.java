/*
 * Binds the header, feedback input and error views of a ReportIssueDetailsFragment into its fields
 * and routes the submit button's clicks to onSubmitClicked. unbind nulls those fields and the
 * listener, and a second call throws because the target is already cleared.
 */
package com.allelor.scaletickets.view.feedback.details;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelor.scaletickets.R;

public class ReportIssueDetailsFragment_ViewBinding implements Unbinder {
  private ReportIssueDetailsFragment target;

  private View submitButton;

  public ReportIssueDetailsFragment_ViewBinding(final ReportIssueDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the found view is not of the given class.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, ag.quarevo.scaletickets.canby.R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
    submitButton = view;
    // The debouncing listener drops repeated clicks until the pending one is handled, so a double
    // tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled afterwards.
    ReportIssueDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.etFeedback = null;
    target.tvError = null;

    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
