/*
 * Connects the continue button of an UpdatesFragment layout to the fragment's
 * onContinueToAppClicked and removes that link on unbind. The button is kept in a field only so
 * unbind can reach it.
 */
package com.allelor.scaletickets.view.onboarding.updates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelor.scaletickets.R;

public class UpdatesFragment_ViewBinding implements Unbinder {
  private UpdatesFragment target;

  private View view7f080098;

  public UpdatesFragment_ViewBinding(final UpdatesFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_updates_continue, "method 'onContinueToAppClicked'");
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueToAppClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080098.setOnClickListener(null);
    view7f080098 = null;
  }
}
