package com.allelor.scaletickets.data.model

/** The code the user received, with the phone number (digits) or e-mail address that it was sent to. */
class VerifyCode(val login: String, val code: String)
