package com.allelor.scaletickets.view.auth.appauth

/** The identity server's settings for the login page: client, URIs, and what the page is told for analytics. */
class AppAuthData {
    var clientId: String = ""
    var scope: String = ""
    var slug: String = ""
    var authorizationUri: String = ""
    var tokenUri: String = ""
    var endSessionUri: String = ""
    var registrationUri: String = ""
    var redirectLoginUri: String = ""
    var loginStartUrl: String = ""
    var responseType: String = ""
    var companySlug: String = ""
    var hint: String = ""
    var nonceAdded: Boolean = false
    var generateCodeVerifier: Boolean = false
    var analytics: Boolean = false
    var environment: String = ""
    var siteId: Int = 0
    var versionId: String = ""
}
