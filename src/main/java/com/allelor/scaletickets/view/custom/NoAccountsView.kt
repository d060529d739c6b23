package com.allelor.scaletickets.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.allelor.scaletickets.R
import com.allelor.scaletickets.view.failedlogin.FailedLoginActivity
import kotlinx.android.synthetic.main.view_no_accounts.view.*

/**
 * Shown in place of a screen's data when the user has no account there. Where the config enables failed login, it
 * offers the contact request form, or says that one was sent.
 */
class NoAccountsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_no_accounts, this)
        btn_request_contact.setOnClickListener { context.startActivity(FailedLoginActivity.newInstance(context)) }
    }

    fun setup(message: String, failedLoginEnabled: Boolean, submittedRequestContact: Boolean) {
        tv_no_accounts_message.text = message
        btn_request_contact.visibility = if (failedLoginEnabled && !submittedRequestContact) View.VISIBLE else View.GONE
        tv_request_submitted.visibility = if (failedLoginEnabled && submittedRequestContact) View.VISIBLE else View.GONE
    }
}
