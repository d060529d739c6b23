/*
 * Rebuilds the failed report from its arguments: the text, the Parceler-wrapped type and the
 * optional feature. It then shows the text. The resubmit button and the base retry both call
 * ReportIssueDetailsPresenter.onSubmitFeedback with those same values, and the presenter answers
 * through this fragment's IReportIssueDetailsView methods. On success it posts a
 * StartFragmentEvent for the success screen, with the phone number read from the hosting
 * activity's intent.
 */
package com.allelor.scaletickets.view.feedback.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allelor.scaletickets.R
import com.allelor.scaletickets.data.model.event.StartFragmentEvent
import com.allelor.scaletickets.utils.ConfigUtils
import com.allelor.scaletickets.view.BaseFragment
import com.allelor.scaletickets.view.IBasePresenter
import com.allelor.scaletickets.view.feedback.FeedbackType
import com.allelor.scaletickets.view.feedback.ReportIssueActivity
import com.allelor.scaletickets.view.feedback.details.IReportIssueDetailsView
import com.allelor.scaletickets.view.feedback.details.ReportIssueDetailsPresenter
import com.allelor.scaletickets.view.feedback.success.ReportIssueSuccessFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_report_issue_error.*
import org.greenrobot.eventbus.EventBus
import org.parceler.Parcels

/** Shown when a report could not be sent: it keeps the report's text and sends it again on request. */
class ReportIssueErrorFragment : BaseFragment(), IReportIssueDetailsView {
    @field:Inject
    lateinit var detailsPresenter: ReportIssueDetailsPresenter

    private lateinit var feedbackText: String
    private lateinit var feedbackType: FeedbackType
    private var feature: ConfigUtils.Feature? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedbackText = requireArguments().getString(FEEDBACK_TEXT_KEY)!!
        // The type was stored with Parcels.wrap in newInstance, so it has to be read back with
        // Parcels.unwrap.
        feedbackType = Parcels.unwrap(requireArguments().getParcelable(FEEDBACK_TYPE_KEY))
        // feature may come back null, matching its nullable type; that null reaches the presenter
        // unchanged.
        feature = Parcels.unwrap(requireArguments().getParcelable(FEATURE_KEY))
        sendPageHit("Report Issue Error")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_report_issue_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tv_feedback_text.text = feedbackText
        btn_resubmit.setOnClickListener { retry() }
    }

    /**
     * The presenter's lifecycle calls are made by hand: resume after super, and pause before
     * super, the reverse order.
     */
    override fun onResume() {
        super.onResume()
        detailsPresenter.onResume()
    }

    override fun onPause() {
        detailsPresenter.onPause()
        super.onPause()
    }

    override fun getPresenter(): IBasePresenter = detailsPresenter

    /**
     * Sends the kept values again; the blank check in the presenter cannot fail for them.
     */
    override fun retry() {
        detailsPresenter.onSubmitFeedback(feedbackType, feature, feedbackText)
    }

    override fun showFeedbackSuccess() {
        val phoneNumber = activity?.intent?.getStringExtra(ReportIssueActivity.PHONE_NUMBER_KEY)
        // phoneNumber is null if the fragment is detached (activity is null) or the intent lacks
        // the extra.
        EventBus.getDefault().post(StartFragmentEvent(ReportIssueSuccessFragment.newInstance(phoneNumber), false, true))
    }

    /** The snackbar's retry sends the report again. */
    override fun showFeedbackError() {
        showSnackbarError(getString(R.string.problem_error))
    }

    /** The kept text is never blank. */
    override fun showValidationError() {
    }

    companion object {
        private const val FEEDBACK_TEXT_KEY = "FEEDBACK_TEXT_KEY"
        private const val FEEDBACK_TYPE_KEY = "FEEDBACK_TYPE_KEY"
        private const val FEATURE_KEY = "FEATURE_KEY"

        /**
         * Builds the fragment with its three arguments. The type and feature are Parceler-wrapped
         * because the enum and Feature are stored as Parcelables.
         */
        @JvmStatic
        fun newInstance(feedbackText: String, feedbackType: FeedbackType, feature: ConfigUtils.Feature?) =
            ReportIssueErrorFragment().apply {
                arguments = Bundle().apply {
                    putString(FEEDBACK_TEXT_KEY, feedbackText)
                    putParcelable(FEEDBACK_TYPE_KEY, Parcels.wrap(feedbackType))
                    putParcelable(FEATURE_KEY, Parcels.wrap(feature))
                }
            }
    }
}
