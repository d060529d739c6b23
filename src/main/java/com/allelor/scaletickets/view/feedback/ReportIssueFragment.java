/*
 * The issue-type picker. Its four click methods each pass one FeedbackType to
 * ReportIssuePresenter, which calls back either askForFeature or showDetails. askForFeature shows
 * the features' titles in a MaterialDialog and, when one is picked, calls showDetails with that
 * feature. showDetails posts a StartFragmentEvent carrying a ReportIssueDetailsFragment built from
 * the phone number, type and feature.
 */
package com.allelor.scaletickets.view.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allelor.scaletickets.R;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.model.event.StartFragmentEvent;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.IBasePresenter;
import com.allelor.scaletickets.view.feedback.details.ReportIssueDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/** First report screen: four kinds of issue; the chosen one (and feature) opens the details screen. */
public class ReportIssueFragment extends BaseFragment implements IReportIssueView {
    /**
     * Same text as the activity's key, but here it names the fragment argument, not the intent
     * extra.
     */
    static final String PHONE_NUMBER_KEY = "PHONE_NUMBER_KEY";

    @Inject
    ReportIssuePresenter presenter;

    @Inject
    AnalyticsEvents analyticsEvents;

    /**
     * Read from the arguments in onCreate; it is null when the activity's intent carried no phone
     * extra.
     */
    String phoneNumber;

    public static ReportIssueFragment newInstance(String phoneNumber) {
        Bundle args = new Bundle();
        args.putString(PHONE_NUMBER_KEY, phoneNumber);
        ReportIssueFragment fragment = new ReportIssueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets the arguments, so this relies on the fragment having been built
        // through it.
        phoneNumber = getArguments().getString(PHONE_NUMBER_KEY);
        sendPageHit("Report Issue");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_report_issue, container, false);
        setUnbinder(ButterKnife.bind(this, v));
        return v;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Each click maps to one FeedbackType; the presenter decides whether a feature must be chosen
     * first.
     */
    void onMissingDataClicked() {
        presenter.onIssueTypeClicked(FeedbackType.DATA_MISSING);
    }

    void onCantLoginClicked() {
        presenter.onIssueTypeClicked(FeedbackType.CANT_LOG_IN);
    }

    void onIncorrectDataClicked() {
        presenter.onIssueTypeClicked(FeedbackType.DATA_INCORRECT);
    }

    void onOtherClicked() {
        presenter.onIssueTypeClicked(FeedbackType.OTHER);
    }

    @Override
    public void askForFeature(FeedbackType type, List<ConfigUtils.Feature> features) {
        // Titles are added in the same order as features, so the dialog's index which selects the
        // matching feature. For example, with titles [t0, t1, Other], which=2 gives
        // features.get(2), the OTHER feature the presenter appends last.
        List<String> titles = new ArrayList<>();
        for (ConfigUtils.Feature feature : features) {
            titles.add(ConfigUtils.getTitleForFeature(feature));
        }
        new MaterialDialog.Builder(getActivity())
                .title(R.string.problem_choose_feature)
                .items(titles)
                .itemsCallback((dialog, view, which, text) -> showDetails(type, features.get(which)))
                .show();
    }

    @Override
    public void showDetails(FeedbackType type, ConfigUtils.Feature feature) {
        // A plain, non-sticky post, so it reaches only subscribers registered at that moment. The
        // phone number travels on to the details screen.
        EventBus.getDefault().post(new StartFragmentEvent(
                ReportIssueDetailsFragment.newInstance(phoneNumber, type, feature)));
    }

    /**
     * This screen loads nothing, so there is nothing to retry.
     */
    @Override
    protected void retry() {

    }
}
