package com.allelor.scaletickets.data.service.retrofit.api

import com.allelor.scaletickets.data.model.CqgFutureCrop
import com.allelor.scaletickets.data.model.MetaLastUpdated
import com.allelor.scaletickets.data.model.MetaListWrapper
import retrofit2.Call
import retrofit2.http.GET

/** The futures service: every crop's contract months with their quotes. */
interface FuturesApi {
    @GET("futures")
    fun getFutures(): Call<MetaListWrapper<CqgFutureCrop, MetaLastUpdated>>
}
