/*
 * Builds the offers API on the shared API client and Gson, choosing the base URL by environment.
 */
package com.allelor.scaletickets.modules.apis

import com.allelor.scaletickets.data.ResourceEndpoints
import com.allelor.scaletickets.data.service.retrofit.api.OfferApi
import com.allelor.scaletickets.modules.names.OkHttpApiClient
import com.allelor.scaletickets.utils.buildRetrofit
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

/** The CQG offers service. Only PROD uses the production host; every other environment shares the UAT host. */
@Module
class OfferApiModule {
    val PROD = "https://offers.scaletickets.example/offers/"
    val UAT = "https://offers.uat.scaletickets.example/offers/"

    /**
     * Equality with Endpoint.PROD is the only test; any other value takes the UAT base.
     */
    @Provides
    @Singleton
    fun provideOfferApi(@OkHttpApiClient client: OkHttpClient, gson: Gson, endpoint: ResourceEndpoints.Endpoint): OfferApi =
        buildRetrofit(client, gson, if (endpoint == ResourceEndpoints.Endpoint.PROD) PROD else UAT)
            .create(OfferApi::class.java)
}
