/*
 * Connects FailedLoginFragment to its inflated layout with ButterKnife. The constructor looks up
 * three views into the fragment's fields and attaches debounced click listeners that call
 * onSelectLocationClicked and onSubmitClicked. unbind reverses this by nulling those fields and
 * detaching both listeners, and it may run only once per binding.
 */
package com.allelor.scaletickets.view.failedlogin.current;

import ag.quarevo.scaletickets.canby.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FailedLoginFragment_ViewBinding implements Unbinder {
  private FailedLoginFragment target;

  /**
   * Keeps the location container view so that unbind can remove its click listener.
   */
  private View view2131230956;

  /**
   * Keeps the send button view for the same reason.
   */
  private View view2131230867;

  public FailedLoginFragment_ViewBinding(final FailedLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so these ids must stay in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.et_name, "field 'etName'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.tv_select_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.container_location, "method 'onSelectLocationClicked'");
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.btn_send, "method 'onSubmitClicked'");
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FailedLoginFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching the released
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etName = null;
    target.tvLocation = null;

    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
  }
}
