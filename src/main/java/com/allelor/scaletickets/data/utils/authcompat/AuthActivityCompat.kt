/*
 * Builds the intent for whichever login screen the flag currently selects, carrying whether the
 * session expired.
 */
package com.allelor.scaletickets.data.utils.authcompat

import android.content.Context
import android.content.Intent
import com.allelor.scaletickets.view.auth.AppAuthActivity
import com.allelor.scaletickets.view.auth.OldAuthActivity

/** The login screen of the configured login flow. */
object AuthActivityCompat {
    const val EXTRA_SESSION_EXPIRED = "session_expired"

    @JvmStatic
    @JvmOverloads
    fun newInstance(context: Context, sessionExpired: Boolean = false): Intent {
        // The flag is read on each call, so a change to useOldAuthentication affects only intents
        // built afterwards.
        val screen = if (AuthServiceCompat.useOldAuthentication) OldAuthActivity::class.java else AppAuthActivity::class.java
        return Intent(context, screen).putExtra(EXTRA_SESSION_EXPIRED, sessionExpired)
    }
}
