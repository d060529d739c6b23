/*
 * Binds SettingsFragment's view fields and click handlers to views found in the inflated layout,
 * and undoes this in unbind. The constructor looks up every required view and casts it to the
 * field type. For views with handlers, it installs a DebouncingOnClickListener that forwards to
 * the fragment's method. Clickable views are kept in their own fields so unbind can detach their
 * listeners, and unbind may be called only once.
 */
package com.allelor.scaletickets.view.settings.settings;

import ag.quarevo.scaletickets.canby.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SettingsFragment target;

  /**
   * Each clickable field holds a view whose listener references the fragment, kept only so unbind
   * can remove that listener.
   */
  private View clickableRainAndHail;

  private View clickableCompanyPhone;

  private View clickableCompanyWebsite;

  private View clickableFeedback;

  private View clickableLogout;

  private View clickableResetDevices;

  private View clickableTerms;

  private View clickablePrivacyPolicy;

  private View clickableOpenSource;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.containerUserPhone = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.container_user_phone, "field 'containerUserPhone'", LinearLayout.class);
    target.containerPartnersAndFeatures = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.container_partners_and_features, "field 'containerPartnersAndFeatures'", LinearLayout.class);
    // Lookup and cast are split here because the same view serves both a field and a click method,
    // and the description names both for the error.
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.container_rain_and_hail, "field 'containerRainAndHail' and method 'onRainAndHailClick'");
    target.containerRainAndHail = Utils.castView(view, com.allelor.scaletickets.R.id.container_rain_and_hail, "field 'containerRainAndHail'", LinearLayout.class);
    // Saved before the listener is set, so unbind can later clear it.
    clickableRainAndHail = view;
    // The debouncing listener drops further clicks until the next frame after an accepted one, so
    // rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRainAndHailClick();
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.containerContactInfo = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.container_contact_info, "field 'containerContactInfo'", LinearLayout.class);
    target.containerCompanyPhone = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.container_company_phone, "field 'containerCompanyPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.tv_company_phone, "field 'tvCompanyPhone' and method 'onCompanyPhoneClick'");
    target.tvCompanyPhone = Utils.castView(view, com.allelor.scaletickets.R.id.tv_company_phone, "field 'tvCompanyPhone'", TextView.class);
    clickableCompanyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyPhoneClick();
      }
    });
    target.containerCompanyWebsite = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.container_company_website, "field 'containerCompanyWebsite'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.tv_company_website, "field 'tvCompanyWebsite' and method 'onCompanyWebsiteClick'");
    target.tvCompanyWebsite = Utils.castView(view, com.allelor.scaletickets.R.id.tv_company_website, "field 'tvCompanyWebsite'", TextView.class);
    clickableCompanyWebsite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyWebsiteClick();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.tv_about_version, "field 'tvVersion'", TextView.class);
    target.containerOther = Utils.findRequiredViewAsType(source, com.allelor.scaletickets.R.id.container_other, "field 'containerOther'", LinearLayout.class);
    // Views bound only for clicks have no fragment field; the view is kept only in its clickable
    // field.
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.container_feedback, "method 'onReportIssueClicked'");
    clickableFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportIssueClicked();
      }
    });
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.tv_logout, "method 'onLogoutClick'");
    clickableLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    // Triggers onResetClick, which only shows the confirmation dialog.
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.tv_reset_devices, "method 'onResetClick'");
    clickableResetDevices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.tv_about_toc, "method 'onTermsClick'");
    clickableTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.tv_about_privacy, "method 'onPrivacyPolicyClick'");
    clickablePrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, com.allelor.scaletickets.R.id.tv_open_source, "method 'onOpenSourceClick'");
    clickableOpenSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenSourceClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on clickable
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, working on a local copy, so any further unbind call hits
    // the guard above.
    this.target = null;

    // Drops the fragment's references to views so the unbound view tree is not kept reachable
    // through the fragment.
    target.toolbar = null;
    target.containerUserPhone = null;
    target.containerPartnersAndFeatures = null;
    target.containerRainAndHail = null;
    target.tvUserPhone = null;
    target.containerContactInfo = null;
    target.containerCompanyPhone = null;
    target.tvCompanyPhone = null;
    target.containerCompanyWebsite = null;
    target.tvCompanyWebsite = null;
    target.tvVersion = null;
    target.containerOther = null;

    // Listeners are removed before each view reference is dropped, since each listener holds the
    // fragment.
    clickableRainAndHail.setOnClickListener(null);
    clickableRainAndHail = null;
    clickableCompanyPhone.setOnClickListener(null);
    clickableCompanyPhone = null;
    clickableCompanyWebsite.setOnClickListener(null);
    clickableCompanyWebsite = null;
    clickableFeedback.setOnClickListener(null);
    clickableFeedback = null;
    clickableLogout.setOnClickListener(null);
    clickableLogout = null;
    clickableResetDevices.setOnClickListener(null);
    clickableResetDevices = null;
    clickableTerms.setOnClickListener(null);
    clickableTerms = null;
    clickablePrivacyPolicy.setOnClickListener(null);
    clickablePrivacyPolicy = null;
    clickableOpenSource.setOnClickListener(null);
    clickableOpenSource = null;
  }
}
