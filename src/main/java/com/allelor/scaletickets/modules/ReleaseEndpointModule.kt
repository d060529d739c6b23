/*
 * Dagger module holding the release-build singletons: the endpoint choice pinned to PROD, the
 * OpenID Connect settings and the auth Retrofit interface built on them. provideAuthApi takes its
 * base URL from the AppAuthData slug, so it depends on provideAppAuthData, and Dagger resolves
 * that order. The analytics fields are filled in only when a Tracker is injected.
 */
package com.allelor.scaletickets.modules

import com.google.gson.Gson
import com.allelor.scaletickets.BuildConfig
import com.allelor.scaletickets.data.ResourceEndpoints
import com.allelor.scaletickets.data.service.retrofit.AuthApi
import com.allelor.scaletickets.modules.names.OkHttpApiClient
import com.allelor.scaletickets.view.auth.appauth.AppAuthData
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import org.matomo.sdk.Tracker
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ReleaseEndpointModule {
    @Provides
    @Singleton
    // Make this the release endpoint
    fun provideEndpoint(): ResourceEndpoints.Endpoint {
        // Every provider that takes the Endpoint binding from this module branches on it, so the
        // per-service modules resolve to their PROD URLs.
        return ResourceEndpoints.Endpoint.PROD
    }

    @Provides
    @Singleton
    fun provideAuthApi(@OkHttpApiClient client: OkHttpClient, gson: Gson, data: AppAuthData): AuthApi {
        // Retrofit rejects a base URL that does not end in "/", so the slug must keep its trailing
        // slash for the AuthApi paths to resolve under the realm.
        return Retrofit.Builder()
                .client(client)
                .baseUrl(data.slug)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(AuthApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAppAuthData(tracker: Tracker?) : AppAuthData {
        return AppAuthData().apply {
            clientId = "YOUR_CLIENT_ID"
            scope = "openid profile email"

            // The slug doubles as the Retrofit base URL in provideAuthApi, not only as an auth
            // setting.
            slug = "https://id.scaletickets.example/auth/realms/main/"
            authorizationUri = "https://id.scaletickets.example/auth/realms/main/protocol/openid-connect/auth"
            tokenUri = "https://id.scaletickets.example/auth/realms/main/protocol/openid-connect/token"
            endSessionUri = "https://id.scaletickets.example/auth/realms/main/protocol/openid-connect/logout"
            registrationUri = "https://id.scaletickets.example/auth/realms/main/clients-registrations/openid-connect"
            redirectLoginUri = "https://doesntMatterDotCom.com"
            loginStartUrl = "https://id.scaletickets.example/auth/realms/main/broker/quarevo-phone-oidc/login"

            responseType = "code"

            companySlug = "canby"
            // The hint matches the broker alias inside loginStartUrl, so changing one without the
            // other splits them apart.
            hint = "quarevo-phone-oidc"

            nonceAdded = true
            generateCodeVerifier = true

            // With a null Tracker, the analytics fields keep whatever defaults AppAuthData gives
            // them.
            tracker?.let {
                analytics = true
                environment = "production"
                siteId = 2
                versionId = BuildConfig.VERSION_CODE.toString()
            }
        }
    }
}
