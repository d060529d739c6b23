/*
 * Declares the offers service's endpoints: listing the accounts an offer can be made for, making
 * an offer, reading one by id and withdrawing it. Every reply type is nullable down to its item,
 * so callers must handle an empty body.
 */
package com.allelor.scaletickets.data.service.retrofit.api

import com.allelor.scaletickets.data.model.BasicEntity
import com.allelor.scaletickets.data.model.CqgMakeOffer
import com.allelor.scaletickets.data.model.CqgOffer
import com.allelor.scaletickets.data.model.ItemWrapper
import com.allelor.scaletickets.data.model.ListWrapper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The CQG offers service (base from OfferApiModule). */
interface OfferApi {
    @GET("accounts")
    fun getAccounts(): Call<ListWrapper<BasicEntity?>?>

    @POST("offers")
    fun postOffer(@Body makeOffer: CqgMakeOffer): Call<ItemWrapper<CqgOffer?>?>

    @GET("offers/{id}")
    fun getOffer(@Path("id") offerId: String): Call<ItemWrapper<CqgOffer?>?>

    /**
     * The wrapper's item is Unit?, so only success or failure carries information.
     */
    @POST("offers/{id}/withdraw")
    fun withdrawOffer(@Path("id") offerId: String): Call<ItemWrapper<Unit?>?>
}
