package com.allelor.scaletickets.data.model

/** Where the legacy login sends its code: a phone number (digits only) or an e-mail address. */
class SendCode private constructor(val phone: String?, val email: String?) {
    companion object {
        @JvmStatic
        fun newPhoneInstance(phone: String) = SendCode(phone, null)

        @JvmStatic
        fun newEmailInstance(email: String) = SendCode(null, email)
    }
}
