package com.allelor.scaletickets.view.auth.appauth

/** Where the login in the WebView stands. */
enum class AppAuthWebViewState {
    /** The identity server's pages (phone number, SMS code). */
    LOGIN,

    /** The page could not be loaded, or the login was refused. */
    LOGIN_ERROR,

    /** The redirect came back; the code is being exchanged for tokens. */
    AUTHORIZING
}
