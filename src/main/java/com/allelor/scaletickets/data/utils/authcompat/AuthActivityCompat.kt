package com.allelor.scaletickets.data.utils.authcompat

import android.content.Context
import android.content.Intent

/** The login screen of the configured login flow. */
object AuthActivityCompat {
    const val EXTRA_SESSION_EXPIRED = "session_expired"

    @JvmStatic
    @JvmOverloads
    fun newInstance(context: Context, sessionExpired: Boolean = false): Intent {
        val screen = if (AuthServiceCompat.useOldAuthentication) "OldAuthActivity" else "AppAuthActivity"
        return Intent().setClassName(context, "com.allelor.scaletickets.view.auth.$screen")
            .putExtra(EXTRA_SESSION_EXPIRED, sessionExpired)
    }
}
