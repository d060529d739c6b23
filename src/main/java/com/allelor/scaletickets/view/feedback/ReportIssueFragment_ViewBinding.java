/*
 * Connects the four issue-category buttons in a ReportIssueFragment's layout to the fragment's
 * click handlers and later disconnects them. The constructor looks up each button by id, keeps it
 * in a field and sets a listener that forwards to the matching handler; unbind clears the target
 * and every listener. unbind may run once per binding, since a second call finds the target
 * already null and throws.
 */
package com.allelor.scaletickets.view.feedback;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelor.scaletickets.R;

public class ReportIssueFragment_ViewBinding implements Unbinder {
  private ReportIssueFragment target;

  private View missingDataButton;

  private View cantLogInButton;

  private View incorrectDataButton;

  private View otherButton;

  public ReportIssueFragment_ViewBinding(final ReportIssueFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text names the handler in
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_missing_data, "method 'onMissingDataClicked'");
    missingDataButton = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMissingDataClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cant_log_in, "method 'onCantLoginClicked'");
    cantLogInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCantLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_incorrect_data, "method 'onIncorrectDataClicked'");
    incorrectDataButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIncorrectDataClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other, "method 'onOtherClicked'");
    otherButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that capture target, so the buttons no
    // longer hold a reference to the fragment.
    missingDataButton.setOnClickListener(null);
    missingDataButton = null;
    cantLogInButton.setOnClickListener(null);
    cantLogInButton = null;
    incorrectDataButton.setOnClickListener(null);
    incorrectDataButton = null;
    otherButton.setOnClickListener(null);
    otherButton = null;
  }
}
