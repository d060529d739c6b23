package com.allelor.scaletickets.view.feedback;

import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.view.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Missing or incorrect data is about one part of the app, so the user first picks the feature: the config's
 * features, then Other. The other kinds go straight to the details.
 */
public class ReportIssuePresenter extends BasePresenter {

    private final IReportIssueView view;

    @Inject
    public ReportIssuePresenter(IReportIssueView view) {
        this.view = view;
    }

    public void onIssueTypeClicked(FeedbackType type) {
        if (type != FeedbackType.DATA_MISSING && type != FeedbackType.DATA_INCORRECT) {
            view.showDetails(type, null);
            return;
        }

        List<ConfigUtils.Feature> features = new ArrayList<>();
        for (ConfigUtils.Feature feature : ConfigUtils.Feature.values()) {
            if (feature.isEnabled()) {
                features.add(feature);
            }
        }
        features.add(ConfigUtils.Feature.OTHER);
        view.askForFeature(type, features);
    }
}
