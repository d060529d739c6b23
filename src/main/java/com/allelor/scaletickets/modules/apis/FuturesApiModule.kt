/*
 * Resolves the futures service's base URL from the endpoint enum and builds FuturesApi on it. The
 * URL provider feeds the API provider through the @FuturesEndpoint qualifier. The API provider
 * returns the injected MockFuturesApi when the Retrofit helper yields null. The URLs are identical
 * to CashBidApiModule's.
 */
package com.allelor.scaletickets.modules.apis

import com.google.gson.Gson
import com.allelor.module_commons.annotations.debug.IsMockMode
import com.allelor.scaletickets.data.ResourceEndpoints
import com.allelor.scaletickets.data.mock.MockFuturesApi
import com.allelor.scaletickets.data.service.retrofit.api.FuturesApi
import com.allelor.scaletickets.modules.names.FuturesEndpoint
import com.allelor.scaletickets.modules.names.OkHttpApiClient
import com.allelor.scaletickets.utils.getRetrofitOrNullIfMock
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class FuturesApiModule {
    /**
     * Only PROD goes to the production host; DEV, UAT, R_1 to R_4 and LABS all share the uat host.
     */
    val PROD = "https://futures.scaletickets.example/api/"
    val DEV = "https://futures.uat.scaletickets.example/api/"
    val UAT = "https://futures.uat.scaletickets.example/api/"
    val R_1 = "https://futures.uat.scaletickets.example/api/"
    val R_2 = "https://futures.uat.scaletickets.example/api/"
    val R_3 = "https://futures.uat.scaletickets.example/api/"
    val R_4 = "https://futures.uat.scaletickets.example/api/"
    val LABS = "https://futures.uat.scaletickets.example/api/"

    @FuturesEndpoint
    @Provides
    @Singleton
    fun provideFuturesEndpoint(endpoint: ResourceEndpoints.Endpoint): String {
        // Exhaustive when over Endpoint, so adding a constant forces a branch here; MOCK maps to
        // the shared ResourceEndpoints.MOCK_URL.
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
    fun provideFuturesApi(
            @OkHttpApiClient client: OkHttpClient,
            gson: Gson,
            @FuturesEndpoint endpoint: String,
            @IsMockMode isMockMode: Boolean,
            mockApi: MockFuturesApi) : FuturesApi {
        // The elvis returns mockApi when the helper gives null, otherwise a Retrofit proxy over
        // the shared @OkHttpApiClient; Dagger builds the mock either way.
        return getRetrofitOrNullIfMock(client, gson, endpoint, isMockMode)
                ?.create(FuturesApi::class.java)
                ?: mockApi
    }
}
