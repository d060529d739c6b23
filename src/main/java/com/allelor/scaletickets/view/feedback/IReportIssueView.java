package com.allelor.scaletickets.view.feedback;

import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.view.IBaseView;

import java.util.List;

/** The first report screen: the user picks the kind of issue, and for data issues the feature. */
public interface IReportIssueView extends IBaseView {
    void askForFeature(FeedbackType type, List<ConfigUtils.Feature> features);

    void showDetails(FeedbackType type, ConfigUtils.Feature feature);
}
