package com.allelor.scaletickets.view.auth.appauth

import net.openid.appauth.AuthState

/** The screen that hosts the login WebView. */
interface IAppAuthWebViewListener {
    /** The controller is set up on the WebView and may send the login request. */
    fun postInitialize(controller: AppAuthWebViewController)

    fun onUserAuthorize(state: AuthState)

    fun onConnectionError(errorDescription: String)

    fun onLoading(percent: Int, state: AppAuthWebViewState)

    fun onLoadingFinish(state: AppAuthWebViewState)
}
