/*
 * Drives the authorization-code login inside a WebView. register builds the controller, installs
 * its two clients and hands it to the listener, which calls sendLoginRequest. Every navigation
 * passes through onNavigate. When the redirect URI comes back, onNavigate checks the answer and
 * either calls fail or calls exchange, which posts the code to AuthApi and gives the listener an
 * AuthState. The state field is shared by all of these paths and is sent to the listener with each
 * progress and page-finished call.
 */
package com.allelor.scaletickets.view.auth.appauth

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.allelor.scaletickets.ScaleTicketApplication
import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.SimpleDomainCallback
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import okhttp3.ResponseBody
import org.json.JSONException

/**
 * The identity server's authorization-code login (with nonce and PKCE) in a WebView: it loads the authorization
 * request, catches the redirect to [AppAuthData.redirectLoginUri], checks that the answer belongs to this request and
 * exchanges its code for tokens at the token endpoint (AuthApi).
 */
class AppAuthWebViewController private constructor(
    private val webView: WebView,
    private val data: AppAuthData,
    private val phone: String?,
    private val visitorId: String?,
    private val listener: IAppAuthWebViewListener
) {
    /**
     * Parsed once. onNavigate compares only its scheme and authority, so the redirect's path and
     * query do not affect the match.
     */
    private val redirectUri = Uri.parse(data.redirectLoginUri)
    /**
     * Null until sendLoginRequest runs. A matching redirect that arrives before then is blocked
     * and ignored.
     */
    private var request: AuthorizationRequest? = null
    /**
     * Moves from LOGIN to AUTHORIZING during the token exchange, or to LOGIN_ERROR on failure.
     * onPageStarted resets it to LOGIN.
     */
    private var state = AppAuthWebViewState.LOGIN

    fun sendLoginRequest() {
        val configuration = AuthorizationServiceConfiguration(
            Uri.parse(data.authorizationUri), Uri.parse(data.tokenUri),
            Uri.parse(data.registrationUri), Uri.parse(data.endSessionUri)
        )
        val builder = AuthorizationRequest.Builder(configuration, data.clientId, data.responseType, redirectUri)
            .setScope(data.scope)
            .setLoginHint(phone)
            .setAdditionalParameters(pageParameters())
        // The AppAuth builder creates a random nonce and PKCE code verifier by default. Passing
        // null drops them when the server settings turn them off.
        if (!data.nonceAdded) builder.setNonce(null)
        if (!data.generateCodeVerifier) builder.setCodeVerifier(null)
        val request = builder.build()
        // Kept so that the redirect's state can be compared with it and the AuthorizationResponse
        // can be built from it.
        this.request = request
        state = AppAuthWebViewState.LOGIN
        // The URL is the authorization endpoint, with the client, scope, hint, state and extra
        // parameters added as query values.
        webView.loadUrl(request.toUri().toString())
    }

    /** The identity provider to log in with, and what the login page reports to analytics. */
    private fun pageParameters(): Map<String, String> {
        // These two keys are always sent. The analytics keys are added only when data.analytics is
        // true, and visitor_id only when visitorId is not null. With analytics off, the map has
        // exactly two entries.
        val parameters = mutableMapOf("kc_idp_hint" to data.hint, "company_slug" to data.companySlug)
        if (data.analytics) {
            parameters["environment"] = data.environment
            parameters["site_id"] = data.siteId.toString()
            parameters["version_id"] = data.versionId
            visitorId?.let { parameters["visitor_id"] = it }
        }
        return parameters
    }

    /** True for the redirect that ends the login: the WebView does not load it, its code is exchanged instead. */
    private fun onNavigate(url: String): Boolean {
        val uri = Uri.parse(url)
        // The scheme must match exactly, while the authority is compared ignoring case. Any URL
        // that does not match loads normally in the WebView.
        if (uri.scheme != redirectUri.scheme || !uri.authority.equals(redirectUri.authority, ignoreCase = true)) {
            return false
        }
        val request = request ?: return true
        when {
            // AppAuth reads the error and error_description query values. The description is used
            // when present, then the error code, then an empty string.
            uri.getQueryParameter("error") != null -> AuthorizationException.fromOAuthRedirect(uri).let {
                fail(it.errorDescription ?: it.error ?: "")
            }
            // Rejects an answer whose state differs from the one this request sent, for example an
            // answer left over from an earlier sendLoginRequest.
            uri.getQueryParameter("state") != request.state -> fail("The login answer is not for this login.")
            else -> exchange(AuthorizationResponse.Builder(request).fromUri(uri).build())
        }
        // True for every matched redirect, so the WebView never tries to load the redirect URI
        // itself.
        return true
    }

    private fun exchange(response: AuthorizationResponse) {
        state = AppAuthWebViewState.AUTHORIZING
        // Reports 100 together with AUTHORIZING. ChromeClient forwards only values below 100, so
        // this tells the listener that page loading is over and the exchange has begun.
        listener.onLoading(100, state)
        val tokenRequest = response.createTokenExchangeRequest()
        // The request's form parameters with client_id added. If the parameters already contained
        // client_id, the added pair replaces it.
        val fields = tokenRequest.requestParameters + ("client_id" to tokenRequest.clientId)
        ScaleTicketApplication.get().graph.authApi().token(fields)
            .enqueue(SimpleRetrofitCallback(object : SimpleDomainCallback<ResponseBody>() {
                override fun success(item: ResponseBody?) {
                    val token = try {
                        // An empty or non-JSON body throws JSONException, which ends the login
                        // through fail instead of authorizing.
                        TokenResponse.Builder(tokenRequest).fromResponseJsonString(item?.string() ?: "").build()
                    } catch (e: JSONException) {
                        // Returning fail's result leaves success early, so onUserAuthorize is not
                        // called.
                        return fail(e.message ?: "")
                    }
                    // The AuthState is built from the authorization response and the token
                    // response, with no registration response.
                    listener.onUserAuthorize(AuthState(response, token, null))
                }

                override fun failure(error: ApiError) = fail(error.message ?: "")
            }))
    }

    private fun fail(description: String) {
        // Set before the listener is called, so a listener that reads the state or waits for
        // onLoadingFinish sees LOGIN_ERROR.
        state = AppAuthWebViewState.LOGIN_ERROR
        listener.onConnectionError(description)
    }

    private inner class Client : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String) = onNavigate(url)

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Each new page starts again as LOGIN, so an earlier error does not carry over to the
            // reloaded login page.
            state = AppAuthWebViewState.LOGIN
        }

        /**
         * Reports the state at the end of the load, which is LOGIN_ERROR if onReceivedError failed
         * the login during this page.
         */
        override fun onPageFinished(view: WebView, url: String) = listener.onLoadingFinish(state)

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) =
            fail(description)
    }

    private inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Progress of 100 is left to onPageFinished, so onLoading reports only pages still
            // loading plus exchange's own 100.
            if (newProgress < 100) listener.onLoading(newProgress, state)
        }
    }

    companion object {
        fun register(
            webView: WebView,
            data: AppAuthData,
            phone: String?,
            visitorId: String?,
            listener: IAppAuthWebViewListener
        ) {
            // The controller is reachable only through its clients and postInitialize. The
            // listener keeps it from postInitialize to call sendLoginRequest.
            val controller = AppAuthWebViewController(webView, data, phone, visitorId, listener)
            // The login page runs script; it takes the SMS code through window.setCode.
            webView.settings.javaScriptEnabled = true
            // Inner classes, so both clients read and update this controller's request and state.
            webView.webViewClient = controller.Client()
            webView.webChromeClient = controller.ChromeClient()
            // Called after both clients are installed, so a sendLoginRequest made from
            // postInitialize already passes through onNavigate.
            listener.postInitialize(controller)
        }
    }
}
