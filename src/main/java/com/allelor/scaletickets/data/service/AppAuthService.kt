package com.allelor.scaletickets.data.service

import android.webkit.CookieManager
import com.allelor.module_commons.annotations.auth.AccessToken
import com.allelor.module_commons.prefs.StringPreference
import com.allelor.scaletickets.data.utils.AuthStatePreference
import com.allelor.scaletickets.view.auth.appauth.AppAuthData
import javax.inject.Inject
import javax.inject.Singleton
import net.openid.appauth.AuthState

/** The identity server's session: its AuthState, whose access token the API calls send. */
@Singleton
class AppAuthService @Inject constructor(
    private val data: AppAuthData,
    private val authState: AuthStatePreference,
    @AccessToken private val accessToken: StringPreference
) {
    val loggedIn: Boolean
        get() = authState.get()?.isAuthorized == true

    fun authorizeUser(state: AuthState) {
        setState(state)
        accessToken.set(state.accessToken)
    }

    fun setState(state: AuthState?) = authState.set(state)

    fun getData() = data

    /** The login page's session cookies, so that a new login starts from the phone number. */
    fun deleteCookies() = CookieManager.getInstance().removeAllCookies(null)
}
