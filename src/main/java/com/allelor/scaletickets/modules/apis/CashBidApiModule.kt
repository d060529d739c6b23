/*
 * Resolves the cash bid service's base URL from the endpoint enum and builds CashBidApi on it. The
 * URL provider feeds the API provider through the @CashBidEndpoint qualifier. The API provider
 * falls back to the injected MockCashBidApi when the Retrofit helper yields null. The URL table
 * matches FuturesApiModule's, so both services share hosts.
 */
package com.allelor.scaletickets.modules.apis

import com.google.gson.Gson
import com.allelor.module_commons.annotations.debug.IsMockMode
import com.allelor.scaletickets.data.ResourceEndpoints
import com.allelor.scaletickets.data.mock.MockCashBidApi
import com.allelor.scaletickets.data.service.retrofit.api.CashBidApi
import com.allelor.scaletickets.modules.names.CashBidEndpoint
import com.allelor.scaletickets.modules.names.OkHttpApiClient
import com.allelor.scaletickets.utils.getRetrofitOrNullIfMock
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class CashBidApiModule {
    /**
     * Only PROD uses the production host; every other environment points at the uat host.
     */
    val PROD = "https://futures.scaletickets.example/api/"
    val DEV = "https://futures.uat.scaletickets.example/api/"
    val UAT = "https://futures.uat.scaletickets.example/api/"
    val R_1 = "https://futures.uat.scaletickets.example/api/"
    val R_2 = "https://futures.uat.scaletickets.example/api/"
    val R_3 = "https://futures.uat.scaletickets.example/api/"
    val R_4 = "https://futures.uat.scaletickets.example/api/"
    val LABS = "https://futures.uat.scaletickets.example/api/"

    @CashBidEndpoint
    @Provides
    @Singleton
    fun provideCashBidEndpoint(endpoint: ResourceEndpoints.Endpoint): String {
        // This when returns a value over an enum, so it must be exhaustive, and adding an Endpoint
        // constant breaks the build until a branch is added here. MOCK takes the shared
        // ResourceEndpoints.MOCK_URL instead of a field.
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
    fun provideCashBidApi(
            @OkHttpApiClient client: OkHttpClient,
            gson: Gson,
            @CashBidEndpoint endpoint: String,
            @IsMockMode isMockMode: Boolean,
            mockApi: MockCashBidApi) : CashBidApi {
        // A null from the helper makes the elvis return mockApi; otherwise the result is a
        // Retrofit proxy over the shared @OkHttpApiClient. Dagger builds mockApi in either case,
        // because it is a plain parameter.
        return getRetrofitOrNullIfMock(client, gson, endpoint, isMockMode)
                ?.create(CashBidApi::class.java)
                ?: mockApi
    }
}
