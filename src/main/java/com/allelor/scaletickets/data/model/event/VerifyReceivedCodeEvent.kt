package com.allelor.scaletickets.data.model.event

/** A login code read from the SMS that the user received. */
class VerifyReceivedCodeEvent(val verifyCode: String)
