/*
 * Declares the cash bid service's two reads: every location with its bids, and one crop's bids
 * across locations. Each read comes with a last-updated meta.
 */
package com.allelor.scaletickets.data.service.retrofit.api

import com.allelor.scaletickets.data.model.CqgLocation
import com.allelor.scaletickets.data.model.CqgLocationSingleCrop
import com.allelor.scaletickets.data.model.MetaItemWrapper
import com.allelor.scaletickets.data.model.MetaLastUpdated
import com.allelor.scaletickets.data.model.MetaListWrapper
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The CQG cash bid service (base @CashBidEndpoint). */
interface CashBidApi {
    /**
     * A null bidLimit leaves bid_limit out; comprehensive is always sent, as true or false.
     */
    @GET("cash-bids/locations")
    fun getLocations(
        @Query("bid_limit") bidLimit: Int?,
        @Query("comprehensive") comprehensive: Boolean
    ): Call<MetaListWrapper<CqgLocation, MetaLastUpdated>>

    @GET("cash-bids/crops/{cropId}")
    fun getCashBidsForCrop(
        @Path("cropId") cropId: String,
        @Query("bid_limit") bidLimit: Int?
    ): Call<MetaItemWrapper<CqgLocationSingleCrop, MetaLastUpdated>>
}
