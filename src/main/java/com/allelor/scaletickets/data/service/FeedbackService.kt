/*
 * Puts the report type, the optional feature key and the message into a single Feedback body, sent
 * in one API call; a success carries no data back.
 */
package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.model.Feedback
import com.allelor.scaletickets.data.model.event.SendFeedbackEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import com.allelor.scaletickets.view.feedback.FeedbackType
import javax.inject.Inject
import javax.inject.Singleton

/** Sends the user's issue reports; the result is posted as a sticky SendFeedbackEvent. */
@Singleton
class FeedbackService @Inject constructor(private val appService: AppService) : BaseService() {

    fun sendFeedback(type: FeedbackType, featureKey: String?, message: String) {
        // featureKey may be null and goes into the body as given.
        appService.sendFeedback(Feedback(type, featureKey, message))
            .postEvents({ SendFeedbackEvent() }, { SendFeedbackEvent(it) })
    }
}
