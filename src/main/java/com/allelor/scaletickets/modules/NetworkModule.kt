/*
 * Supplies the shared Gson, the OkHttp client the API services are built on, and a few build-wide
 * values. The client runs two interceptors on every request in the order added: the first adds the
 * bearer token, and the second can send the request to another server.
 */
package com.allelor.scaletickets.modules

import com.allelor.module_commons.annotations.auth.AccessToken
import com.allelor.module_commons.annotations.debug.IsMockMode
import com.allelor.module_commons.prefs.StringPreference
import com.allelor.scaletickets.data.ResourceEndpoints
import com.allelor.scaletickets.data.utils.adapters.NullableDateTimeAdapter
import com.allelor.scaletickets.modules.names.IsExternalBuild
import com.allelor.scaletickets.modules.names.OkHttpApiClient
import com.allelor.scaletickets.modules.names.StwEndpoint
import com.allelor.scaletickets.view.AppContainer
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.joda.time.DateTime

/**
 * The JSON and HTTP setup every API shares. When the JVM system property [API_URL_PROPERTY] is set (e.g.
 * "http://127.0.0.1:8089/"), every request of the API client goes to that scheme, host and port, path kept.
 */
@Module
class NetworkModule {

    /**
     * Field names map to snake_case, so cashBidId becomes cash_bid_id. Every DateTime uses the
     * adapter that turns JSON null or empty text into null.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerTypeAdapter(DateTime::class.java, NullableDateTimeAdapter())
        .create()

    @Provides
    @Singleton
    @OkHttpApiClient
    fun provideApiClient(@AccessToken accessToken: StringPreference): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(Interceptor { chain ->
            val token = accessToken.get()
            // The token is read on every request, so a stored or deleted token takes effect on the
            // next call without rebuilding the client. A null or empty token sends the request
            // unchanged.
            val request = chain.request()
            chain.proceed(
                if (token.isNullOrEmpty()) request
                else request.newBuilder().header("Authorization", "Bearer $token").build()
            )
        })
        .addInterceptor(Interceptor { chain ->
            val request = chain.request()
            // The property is also read per request. HttpUrl.get throws IllegalArgumentException
            // on text it cannot parse, which fails that request.
            val target = System.getProperty(API_URL_PROPERTY)?.let { HttpUrl.get(it) }
            // Only the scheme, host and port are swapped. The query and headers, including the
            // Authorization header set by the first interceptor, are kept.
            chain.proceed(
                if (target == null) request
                else request.newBuilder().url(
                    request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build()
                ).build()
            )
        })
        .build()

    @Provides
    @Singleton
    @IsMockMode
    fun provideIsMockMode(endpoint: ResourceEndpoints.Endpoint): Boolean = ResourceEndpoints.isMockMode(endpoint)

    /**
     * Always true; AppGraph passes it to the files client.
     */
    @Provides
    @Singleton
    @IsExternalBuild
    fun provideIsExternalBuild(): Boolean = true

    /**
     * The trailing slash matters: Retrofit resolves AppService's relative paths under this base's
     * path.
     */
    @Provides
    @Singleton
    @StwEndpoint
    fun provideStwEndpoint(): String = "https://canby.scaletickets.example/stw/"

    @Provides
    @Singleton
    fun provideAppContainer(): AppContainer = AppContainer.DEFAULT

    companion object {
        const val API_URL_PROPERTY = "scaletickets.api.url"
    }
}
