/*
 * Supplies the files service with its own OkHttp client, its base URL and its Retrofit interface.
 * The client uses 30-second read and write timeouts and leaves the other timeouts at OkHttp
 * defaults. Only non-external builds get debugging and full logging interceptors. provideFileApi
 * joins the @FilesOkHttpClient client and the @FilesEndpoint URL, and returns MockFileApi when the
 * Retrofit helper yields null. Unlike the futures table, UAT here shares the production host.
 */
package com.allelor.scaletickets.modules.apis

import android.util.Log
import com.bushelpowered.debugtools.network.HttpExceptionInterceptor
import com.google.gson.Gson
import com.allelor.http_logging.data.LoggingInterceptor
import com.allelor.module_commons.annotations.debug.IsMockMode
import com.allelor.scaletickets.data.ResourceEndpoints
import com.allelor.scaletickets.data.mock.MockFileApi
import com.allelor.scaletickets.data.service.retrofit.api.FileApi
import com.allelor.scaletickets.modules.names.FilesEndpoint
import com.allelor.scaletickets.modules.names.FilesOkHttpClient
import com.allelor.scaletickets.modules.names.IsExternalBuild
import com.allelor.scaletickets.utils.getRetrofitOrNullIfMock
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class FilesApiModule {
    /**
     * PROD and UAT resolve to the same production host, and DEV, R_1 to R_4 and LABS share the dev
     * host.
     */
    val PROD = "https://files.scaletickets.example/"
    val UAT = "https://files.scaletickets.example/"
    val DEV = "https://files.dev.scaletickets.example/"
    val R_1 = "https://files.dev.scaletickets.example/"
    val R_2 = "https://files.dev.scaletickets.example/"
    val R_3 = "https://files.dev.scaletickets.example/"
    val R_4 = "https://files.dev.scaletickets.example/"
    val LABS = "https://files.dev.scaletickets.example/"

    @Provides
    @FilesOkHttpClient
    @Singleton
    fun provideFilesOkHttpClient(@IsExternalBuild isExternalBuild: Boolean): OkHttpClient {
        // The timeouts sit on the builder before the branch, so external and internal clients get
        // the same limits.
        val builder = OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)

        // Network debugging and full logging only for internal builds
        if(!isExternalBuild) {
            // As a network interceptor, HttpExceptionInterceptor sees each request that goes over
            // the wire, redirects included. LoggingInterceptor is added as an application
            // interceptor, so it sees each call once.
            builder.addNetworkInterceptor(HttpExceptionInterceptor())
                    ?.addInterceptor(LoggingInterceptor(LoggingInterceptor.Level.FULL,
                            LoggingInterceptor.Logger { message -> Log.d("FilesOkHttp", message) }))
        }

        return builder.build()
    }

    @FilesEndpoint
    @Provides
    @Singleton
    fun provideFilesEndpoint(endpoint: ResourceEndpoints.Endpoint): String {
        // Exhaustive over the enum, so a new Endpoint constant fails compilation until it gets a
        // branch here.
        return when (endpoint) {
            ResourceEndpoints.Endpoint.MOCK -> ResourceEndpoints.MOCK_URL
            ResourceEndpoints.Endpoint.PROD -> PROD
            ResourceEndpoints.Endpoint.DEV -> DEV
            ResourceEndpoints.Endpoint.UAT -> UAT
            ResourceEndpoints.Endpoint.R_1 -> R_1
            ResourceEndpoints.Endpoint.R_2 -> R_2
            ResourceEndpoints.Endpoint.R_3 -> R_3
            ResourceEndpoints.Endpoint.R_4 -> R_4
            ResourceEndpoints.Endpoint.LABS -> LABS
        }
    }

    @Provides
    @Singleton
    fun provideFileApi(
            @FilesOkHttpClient client: OkHttpClient,
            gson: Gson,
            @FilesEndpoint endpoint: String,
            @IsMockMode isMockMode: Boolean,
            mockApi: MockFileApi): FileApi {
        // This API uses the files-specific client, not the shared @OkHttpApiClient, so it alone
        // gets the 30-second timeouts and the conditional interceptors.
        return getRetrofitOrNullIfMock(client, gson, endpoint, isMockMode)
                ?.create(FileApi::class.java)
                ?: mockApi
    }
}
