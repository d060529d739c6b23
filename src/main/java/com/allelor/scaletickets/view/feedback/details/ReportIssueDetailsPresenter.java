/*
 * onSubmitFeedback checks the text, shows progress and hands the request to FeedbackService. The
 * result returns as a sticky SendFeedbackEvent. onEvent clears it, hides progress and shows
 * success or error.
 */
package com.allelor.scaletickets.view.feedback.details;

import android.text.TextUtils;

import com.allelor.scaletickets.data.model.event.SendFeedbackEvent;
import com.allelor.scaletickets.data.service.FeedbackService;
import com.allelor.scaletickets.utils.ConfigUtils;
import com.allelor.scaletickets.view.BasePresenter;
import com.allelor.scaletickets.view.feedback.FeedbackType;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** Sends the report (its kind, the feature's key and the text) unless the text is blank. */
public class ReportIssueDetailsPresenter extends BasePresenter {

    private final IReportIssueDetailsView view;
    private final FeedbackService feedbackService;

    @Inject
    public ReportIssueDetailsPresenter(IReportIssueDetailsView view, FeedbackService feedbackService) {
        this.view = view;
        this.feedbackService = feedbackService;
    }

    /** Nothing to load: the screen waits for the user's text. */
    public void start() {
    }

    public void onSubmitFeedback(FeedbackType type, ConfigUtils.Feature feature, String text) {
        // Whitespace-only text counts as empty: "  " trims to "" and gets the validation error.
        // text must be non-null, since trim() runs before the check.
        if (TextUtils.isEmpty(text.trim())) {
            view.showValidationError();
            return;
        }

        view.showProgress();
        // The kinds that skip the feature choice arrive with a null feature, which is sent as a
        // null key.
        feedbackService.sendFeedback(type, feature == null ? null : feature.getKey(), text);
    }

    @Subscribe(sticky = true)
    public void onEvent(SendFeedbackEvent event) {
        // Removes by class, so whichever sticky SendFeedbackEvent is stored is dropped, not only
        // this exact instance.
        EventBus.getDefault().removeStickyEvent(event.getClass());
        view.hideProgress();

        if (event.isSuccess()) {
            view.showFeedbackSuccess();
        } else {
            view.showFeedbackError();
        }
    }
}
