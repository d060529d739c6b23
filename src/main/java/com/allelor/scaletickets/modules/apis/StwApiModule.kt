/*
 * Builds the Retrofit AppService from the shared API client, the Gson and the app's base URL.
 */
package com.allelor.scaletickets.modules.apis

import com.allelor.scaletickets.data.service.retrofit.AppService
import com.allelor.scaletickets.modules.names.OkHttpApiClient
import com.allelor.scaletickets.modules.names.StwEndpoint
import com.allelor.scaletickets.utils.buildRetrofit
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

/** The app's own API (STW), at @StwEndpoint. */
@Module
class StwApiModule {
    @Provides
    @Singleton
    fun provideAppService(@OkHttpApiClient client: OkHttpClient, gson: Gson, @StwEndpoint endpoint: String): AppService =
        buildRetrofit(client, gson, endpoint).create(AppService::class.java)
}
