package com.allelor.scaletickets.data.model

import com.allelor.scaletickets.view.feedback.FeedbackType

/** An issue report as the API takes it: the kind, the feature's key (or null) and the user's text. */
class Feedback(val type: FeedbackType, val feature: String?, val message: String)
