package com.allelor.scaletickets.data.utils.authcompat

import com.allelor.module_commons.models.LogoutEvent
import com.allelor.scaletickets.ScaleTicketApplication
import org.greenrobot.eventbus.EventBus

/** The session, whichever login made it: the access token that the API calls send. */
object AuthServiceCompat {
    /** True selects the legacy send-code / verify-code login instead of the identity server. */
    var useOldAuthentication = false

    val loggedIn: Boolean
        get() = !ScaleTicketApplication.get().graph.accessToken().get().isNullOrEmpty()

    /** Ends the session; the resumed BaseActivity takes the sticky LogoutEvent and leaves the signed-in screens. */
    fun logout(sessionExpired: Boolean) {
        val graph = ScaleTicketApplication.get().graph
        graph.accessToken().delete()
        graph.authStatePreference().delete()
        EventBus.getDefault().postSticky(LogoutEvent(sessionExpired))
    }
}
