/*
 * Shows the settings screen: the user's phone, the company's phone and website, a partners
 * section, the version, links to terms, privacy, acknowledgements and feedback, and logout and
 * device-reset actions. The injected SettingsPresenter loads the data and pushes it back through
 * the ISettingsView setters, which show or hide each row. The fragment drives the presenter from
 * its lifecycle: start once the views are bound, onResume and onPause alongside its own, and
 * onFinish on destroy. Click handlers either start activities with the stored company values or
 * hand actions such as logout and reset back to the presenter.
 */
package com.allelor.scaletickets.view.settings.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evernote.android.state.State;
import com.allelor.module_commons.utils.IntentFactory;
import com.allelor.scaletickets.BuildConfig;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.modules.names.StwEndpoint;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.IBasePresenter;
import com.allelor.scaletickets.view.NavDrawerActivity;
import com.allelor.scaletickets.view.acknowledgements.AcknowledgementsActivity;
import com.allelor.scaletickets.view.feedback.ReportIssueActivity;
import com.allelor.scaletickets.view.partners.rainandhail.RainAndHailActivity;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment implements ISettingsView {

    /**
     * Kept as fields, not only in the text views, so the click handlers and the feedback screen
     * can use them; $$StateSaver writes and reads these two under their own names.
     */
    @State String companyPhone;
    @State String companyWebsite;

    @Inject SettingsPresenter presenter;
    /**
     * Base of the terms and privacy links built in getTermsPrivacyLink; injected under the
     * StwEndpoint qualifier.
     */
    @StwEndpoint @Inject String apiUrl;

    @BindView(ag.quarevo.scaletickets.canby.R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.container_user_phone)            LinearLayout containerUserPhone;
    @BindView(R.id.container_partners_and_features) LinearLayout containerPartnersAndFeatures;
    @BindView(R.id.container_rain_and_hail)         LinearLayout containerRainAndHail;
    @BindView(R.id.tv_user_phone)                   TextView tvUserPhone;
    @BindView(R.id.container_contact_info)          LinearLayout containerContactInfo;
    @BindView(R.id.container_company_phone)         LinearLayout containerCompanyPhone;
    @BindView(R.id.tv_company_phone)                TextView tvCompanyPhone;
    @BindView(R.id.container_company_website)       LinearLayout containerCompanyWebsite;
    @BindView(R.id.tv_company_website)              TextView tvCompanyWebsite;
    @BindView(R.id.tv_about_version)                TextView tvVersion;
    @BindView(R.id.container_other)                 LinearLayout containerOther;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendPageHit("Settings");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // layout
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        // Views must be bound here, before onViewCreated calls presenter.start(), because the
        // presenter may call the setters below right away and those setters touch these fields.
        setUnbinder(ButterKnife.bind(this, v));

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();

        setupToolbar();
        setupVersion();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setUserPhone(String phone) {
        // A null or empty phone, which the presenter sends when logged out, hides both the user
        // phone row and the other section; otherwise both are shown with the phone text.
        if (TextUtils.isEmpty(phone)) {
            containerUserPhone.setVisibility(View.GONE);
            containerOther.setVisibility(View.GONE);
        } else {
            tvUserPhone.setText(phone);
            containerUserPhone.setVisibility(View.VISIBLE);
            containerOther.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void retry() {
        presenter.retry();
    }

    @Override
    public void setCompanyPhone(String formatted) {
        // Stored even when empty so later clicks use the latest value; a null or empty value hides
        // the row instead of showing blank text.
        companyPhone = formatted;
        if (TextUtils.isEmpty(formatted)) {
            containerCompanyPhone.setVisibility(View.GONE);
        } else {
            tvCompanyPhone.setText(formatted);
            containerCompanyPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCompanyWebsite(String website) {
        companyWebsite = website;
        if (TextUtils.isEmpty(website)) {
            containerCompanyWebsite.setVisibility(View.GONE);
        } else {
            tvCompanyWebsite.setText(website);
            containerCompanyWebsite.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRainAndHail(boolean shouldShow) {
        // Toggles the whole partners-and-features container, not only the rain and hail row.
        if (shouldShow) {
            containerPartnersAndFeatures.setVisibility(View.VISIBLE);
        } else {
            containerPartnersAndFeatures.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the presenter's pending user request before the fragment itself is torn down.
        presenter.onFinish();
        super.onDestroy();
    }

    @OnClick(R.id.tv_company_phone)
    public void onCompanyPhoneClick() {
        // Uses the formatted value from setCompanyPhone, which stays null until the presenter has
        // delivered a company, unless it was restored.
        startActivity(IntentFactory.openPhone(companyPhone));
    }

    @OnClick(R.id.tv_company_website)
    public void onCompanyWebsiteClick() {
        startActivity(IntentFactory.openWebsite(companyWebsite));
    }

    @OnClick(R.id.container_feedback)
    public void onReportIssueClicked() {
        // Passes the company phone to the feedback screen; it is null until a company has loaded.
        startActivity(ReportIssueActivity.newInstance(getContext(), companyPhone));
    }

    @OnClick(R.id.tv_logout)
    public void onLogoutClick() {
        presenter.logout();
    }

    @OnClick(R.id.tv_reset_devices)
    public void onResetClick(){
        // Reset is not run directly: this only shows a confirmation dialog, and the presenter's
        // onResetClicked runs only on Continue.
        showDisabledDialog();
    }

    @OnClick(R.id.tv_about_toc)
    public void onTermsClick() {
        // Both links are built as apiUrl plus the localized path string plus a fixed app-company
        // query, then opened in a custom tab.
        openWebpage(getTermsPrivacyLink(getString(R.string.terms_url)));
    }

    @OnClick(R.id.tv_about_privacy)
    public void onPrivacyPolicyClick() {
        openWebpage(getTermsPrivacyLink(getString(R.string.privacy_url)));
    }

    @OnClick(R.id.tv_open_source)
    public void onOpenSourceClick(){
        startActivity(new Intent(getContext(), AcknowledgementsActivity.class));
    }

    @OnClick(R.id.container_rain_and_hail)
    public void onRainAndHailClick() {
        startActivity(new Intent(getContext(), RainAndHailActivity.class));
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.title_settings);
        // The drawer icon is added only when the host is a NavDrawerActivity; other hosts keep the
        // toolbar without navigation.
        if (getActivity() instanceof NavDrawerActivity) {
            toolbar.setNavigationIcon(R.drawable.ic_menu);
            // getActivity() is read and cast when the icon is clicked, not when the listener is
            // set.
            toolbar.setNavigationOnClickListener(view -> ((NavDrawerActivity) getActivity()).openDrawer());
        }
    }

    private void setupVersion() {
        tvVersion.setText(BuildConfig.VERSION_NAME);
    }

    private void showDisabledDialog() {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.reset_msg)
                .title("Warning")
                .negativeText("Cancel")
                .positiveText("Continue")
                .autoDismiss(true)
                .contentColorRes(R.color.dark_text)
                .positiveColorRes(R.color.brand_secondary)
                .negativeColorRes(R.color.brand_secondary)
                .onPositive((dialog, which) -> presenter.onResetClicked())
                .show();
    }

    private void openWebpage(String url) {
        // Tries a custom tab first; if no activity can handle it, falls back to a plain website
        // intent through startActivity.
        try {
            IntentFactory.launchWebsiteInChromeTab(getContext(), url, R.color.brand_primary, true);
        } catch (ActivityNotFoundException e) {
            startActivity(IntentFactory.openWebsite(url));
        }
    }

    private String getTermsPrivacyLink(String path) {
        // Plain concatenation with no separator, so apiUrl must end, or path must begin, with a
        // slash; e.g. apiUrl 'X/' and path 'terms' give 'X/terms' followed by the fixed query.
        return String.format("%s%s%s",apiUrl,path,"?app-company=canby");
    }

}
