/*
 * Binds WelcomeFragment's views and click handlers to a layout and undoes both on unbind. The
 * constructor finds each required view by id and fills the prompt text, the two buttons and the
 * noAuthViewsToHide list. It attaches debouncing listeners for next, continue and login. The three
 * clicked views are kept in fields so unbind can detach their listeners.
 */
package com.allelor.scaletickets.view.onboarding.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelor.scaletickets.R;

public class WelcomeFragment_ViewBinding implements Unbinder {
  private WelcomeFragment target;

  private View view7f08009e;

  private View view7f08009c;

  private View view7f08009d;

  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvManageGrainPrompt = Utils.findRequiredViewAsType(source, R.id.tv_fingertips_prompt, "field 'tvManageGrainPrompt'", TextView.class);
    // One lookup serves both the btnNext field and its click handler. The description names both,
    // so a missing-view error points at each use.
    view = Utils.findRequiredView(source, R.id.btn_welcome_next, "field 'btnNext' and method 'onOnNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_welcome_next, "field 'btnNext'", Button.class);
    view7f08009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_welcome_continue, "field 'btnContinue' and method 'onContinueToAppClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_welcome_continue, "field 'btnContinue'", Button.class);
    view7f08009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueToAppClicked();
      }
    });
    // The login button gets a listener but no field of its own; it is looked up again below as the
    // last entry of the list.
    view = Utils.findRequiredView(source, R.id.btn_welcome_login, "method 'onLoginClicked'");
    view7f08009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    target.noAuthViewsToHide = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.tv_login_continue, "field 'noAuthViewsToHide'"),
        Utils.findRequiredView(source, R.id.tv_no_login_continue, "field 'noAuthViewsToHide'"),
        Utils.findRequiredView(source, R.id.btn_welcome_login, "field 'noAuthViewsToHide'"));
  }

  @Override
  public void unbind() {
    // target is copied to a local so the fragment's fields can still be cleared after this.target
    // is set to null, which makes a second unbind throw.
    WelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManageGrainPrompt = null;
    target.btnNext = null;
    target.btnContinue = null;
    target.noAuthViewsToHide = null;

    // The listeners are detached so the views stop holding references to the fragment.
    view7f08009e.setOnClickListener(null);
    view7f08009e = null;
    view7f08009c.setOnClickListener(null);
    view7f08009c = null;
    view7f08009d.setOnClickListener(null);
    view7f08009d = null;
  }
}
