/*
 * Shows the screen where a user types details for one issue category and submits them. newInstance
 * packs the phone number, category and optional feature into arguments, onCreate reads them back,
 * and onCreateView binds views, starts the presenter and builds the header and input hint from the
 * category. Submitting hands the text to the presenter, which answers through showFeedbackSuccess,
 * showFeedbackError or showValidationError; success and failure post a StartFragmentEvent on the
 * default EventBus to open the next screen. Presenter resume and pause follow the fragment's own
 * lifecycle.
 */
package com.allelor.scaletickets.view.feedback.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.data.model.event.StartFragmentEvent;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.IBasePresenter;
import com.allelor.scaletickets.view.feedback.FeedbackType;
import com.allelor.scaletickets.view.feedback.error.ReportIssueErrorFragment;
import com.allelor.scaletickets.view.feedback.success.ReportIssueSuccessFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class ReportIssueDetailsFragment extends BaseFragment implements IReportIssueDetailsView {
    /**
     * Argument keys shared by newInstance and onCreate; renaming one side alone makes onCreate
     * read null.
     */
    static final String PHONE_NUMBER_KEY = "PHONE_NUMBER_KEY";
    static final String FEEDBACK_TYPE_KEY = "FEEDBACK_TYPE_KEY";
    static final String FEATURE_KEY = "FEATURE_KEY";
    @Inject
    ReportIssueDetailsPresenter presenter;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(ag.quarevo.scaletickets.canby.R.id.tv_error)
    TextView tvError;
    /**
     * Filled from the arguments in onCreate and reused by the header, the submit call and the
     * result screens.
     */
    String phoneNumber;
    ConfigUtils.Feature feature;
    FeedbackType feedbackType;

    public static ReportIssueDetailsFragment newInstance(
            String phoneNumber,
            FeedbackType feedbackType,
            ConfigUtils.Feature feature) {

        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER_KEY, phoneNumber);
        // Category and feature are wrapped with Parceler so they can sit in the Bundle as
        // Parcelables; feature may be null, and setupHeader then skips the suffix.
        args.putParcelable(FEEDBACK_TYPE_KEY, Parcels.wrap(feedbackType));
        args.putParcelable(FEATURE_KEY, Parcels.wrap(feature));
        ReportIssueDetailsFragment fragment = new ReportIssueDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance, so any
        // other construction path fails here.
        feature = Parcels.unwrap(getArguments().getParcelable(FEATURE_KEY));
        feedbackType = Parcels.unwrap(getArguments().getParcelable(FEEDBACK_TYPE_KEY));
        phoneNumber = getArguments().getString(PHONE_NUMBER_KEY);
        sendPageHit("Report Issue Details");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_issue_details, container, false);
        // setupHeader and setupInputField write to bound views, so binding has to happen first;
        // the unbinder is handed to the base fragment.
        setUnbinder(ButterKnife.bind(this, view));
        presenter.start();
        setupHeader();
        setupInputField();
        return view;
    }

    @Override
    protected void retry() {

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
    public void showSnackbarError(String message) {
        // getView() is non-null only while the fragment's view exists, so this must not be called
        // before onCreateView or after the view is destroyed.
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG)
                .setActionTextColor(getResources().getColor(R.color.snackbar_action))
                .show();
    }

    @Override
    public void showFeedbackSuccess() {
        EventBus.getDefault().post(new StartFragmentEvent(ReportIssueSuccessFragment.newInstance(phoneNumber), false, true));
    }

    @Override
    public void showFeedbackError() {
        // The typed text goes to the error screen together with category and feature, so the
        // user's input is carried over there.
        EventBus.getDefault().post(new StartFragmentEvent(
                ReportIssueErrorFragment.newInstance(etFeedback.getText().toString(), feedbackType, feature),
                false,
                true));
    }

    @Override
    public void showValidationError() {
        // Only shows the error; nothing in this class hides it again.
        tvError.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClicked() {
        // Validation is left to the presenter, which receives the raw text, empty input included.
        presenter.onSubmitFeedback(feedbackType, feature, etFeedback.getText().toString());
    }

    private void setupHeader() {
        String header = "";
        // Switching on a null feedbackType throws NullPointerException, so a category is required.
        // Example: DATA_MISSING with a feature whose getFeatureItem() is null yields the
        // missing-data text plus the suffix formatted with "Other"; with no feature it is just the
        // missing-data text.
        switch(feedbackType) {
            case DATA_MISSING:
                header = getString(R.string.problem_header_missing_data);
                if (feature != null) {
                    if (feature.getFeatureItem() == null) {
                        header += getString(R.string.problem_header_feature_suffix, "Other");
                    } else {
                        header += getString(R.string.problem_header_feature_suffix, ConfigUtils.getTitleForFeature(feature));
                    }
                }

                break;
            case CANT_LOG_IN:
                header = getString(R.string.problem_header_cant_login);
                break;
            case DATA_INCORRECT:
                header = getString(R.string.problem_header_incorrect_data);
                if (feature != null) {
                    if (feature.getFeatureItem() == null) {
                        header += getString(R.string.problem_header_feature_suffix, "Other");
                    } else {
                        header += getString(R.string.problem_header_feature_suffix, ConfigUtils.getTitleForFeature(feature));
                    }
                }
                break;
            case OTHER:
                header = getString(R.string.problem_other);
                break;
        }
        tvHeader.setText(header);
    }

    private void setupInputField() {
        // Only CANT_LOG_IN gets its own hint; every other category shares the generic one.
        if (feedbackType == FeedbackType.CANT_LOG_IN) {
            etFeedback.setHint(getString(R.string.problem_hint_cant_login));
        } else {
            etFeedback.setHint(getString(R.string.problem_hint));
        }
    }
}
