/*
 * Links AppAuthActivity's bound views and click handlers to its inflated layout. The constructor
 * stores wv_auth and container_error in the activity's fields, and attaches debouncing click
 * listeners on btn_cancel and btn_retry that call onCancelClick and onRetryClick. It keeps both
 * buttons so unbind can detach the listeners later.
 */
package com.allelor.scaletickets.view.auth;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelor.scaletickets.R;

public class AppAuthActivity_ViewBinding implements Unbinder {
  private AppAuthActivity target;

  private View view7f0a003b;

  private View view7f0a0042;

  public AppAuthActivity_ViewBinding(AppAuthActivity target) {
    // Searches the window's decor view, so the layout must already be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AppAuthActivity_ViewBinding(final AppAuthActivity target, View source) {
    this.target = target;

    View view;
    target.authView = Utils.findRequiredViewAsType(source, R.id.wv_auth, "field 'authView'", WebView.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.container_error, "field 'errorContainer'", ConstraintLayout.class);
    // The description strings only appear in the error thrown when a required view is missing.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    view7f0a003b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryClick'");
    view7f0a0042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    AppAuthActivity target = this.target;
    // Unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authView = null;
    target.errorContainer = null;

    view7f0a003b.setOnClickListener(null);
    view7f0a003b = null;
    view7f0a0042.setOnClickListener(null);
    view7f0a0042 = null;
  }
}
