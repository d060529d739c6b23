/*
 * Declares the app API's endpoints for Retrofit; each method returns a Call that sends nothing
 * until it is executed or enqueued. The paths have no leading slash, so they resolve under the
 * path of the base URL set in StwApiModule. A null @Query or @Field value is left out of the
 * request.
 */
package com.allelor.scaletickets.data.service.retrofit

import com.allelor.scaletickets.data.model.ApplicationMetadata
import com.allelor.scaletickets.data.model.CommodityBalanceDetail
import com.allelor.scaletickets.data.model.Companies
import com.allelor.scaletickets.data.model.CustomEntity
import com.allelor.scaletickets.data.model.Feedback
import com.allelor.scaletickets.data.model.ItemWrapper
import com.allelor.scaletickets.data.model.ListWrapper
import com.allelor.scaletickets.data.model.Settlement
import com.allelor.scaletickets.data.model.ProposedContract
import com.allelor.scaletickets.data.model.DtnCrop
import com.allelor.scaletickets.data.model.DtnLocation
import com.allelor.scaletickets.data.model.DtnMakeOffer
import com.allelor.scaletickets.data.model.DtnOffer
import com.allelor.scaletickets.data.model.OfferOptions
import com.allelor.scaletickets.data.model.MetaItemWrapper
import com.allelor.scaletickets.data.model.MetaLastUpdated
import com.allelor.scaletickets.data.model.SendCode
import com.allelor.scaletickets.data.model.User
import com.allelor.scaletickets.data.model.VerifyCode
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The app's own API (base @StwEndpoint). */
interface AppService {
    /**
     * companySlug fills the {company} segment; Retrofit URL-encodes path values, so a slash inside
     * a slug stays within one segment.
     */
    @GET("api/companies/{company}/app-metadata")
    fun getApplicationMetadata(@Path("company") companySlug: String): Call<ApplicationMetadata>

    @GET("api/user")
    fun getUser(): Call<ItemWrapper<User>>

    @GET("api/companies")
    fun getCompanies(): Call<Companies>

    /**
     * Call<Void>: only the response status matters, and the body is not read.
     */
    @POST("api/user/devices/reset")
    fun resetAllDevices(): Call<Void>

    @GET("api/settlements")
    fun getSettlements(): Call<ListWrapper<Settlement>>

    @GET("api/settlements/{id}")
    fun getSettlement(@Path("id") id: String): Call<ItemWrapper<Settlement>>

    /**
     * A null remoteUserId leaves remote_user_id out of the URL entirely.
     */
    @GET("api/commodity-balances/{crop}")
    fun getCommodityBalanceDetail(
        @Path("crop") cropSlug: String,
        @Query("remote_user_id") remoteUserId: String?
    ): Call<ItemWrapper<CommodityBalanceDetail>>

    @GET("api/custom-entities")
    fun getCustomEntities(): Call<ListWrapper<CustomEntity>>
    @GET("api/esign/contracts")
    fun getProposedContracts(): Call<ListWrapper<ProposedContract>>
    @POST("api/feedback")
    fun sendFeedback(@Body feedback: Feedback): Call<Void>
    @GET("api/locations/{locationId}")
    fun getLocation(@Path("locationId") locationId: String): Call<ItemWrapper<DtnLocation>>

    /**
     * Both ids are path segments, so both must be non-null; the answer pairs the crop with a
     * last-updated meta.
     */
    @GET("api/locations/{locationId}/crops/{cropId}")
    fun getCrop(
        @Path("locationId") locationId: String,
        @Path("cropId") cropId: String
    ): Call<MetaItemWrapper<DtnCrop, MetaLastUpdated>>

    /**
     * Each filter is optional. For example, with only cropId and locationId set, the query carries
     * crop_id and location_id, and neither account nor cash_bid_id appears.
     */
    @GET("api/offers/options")
    fun getOfferOptions(
        @Query("account") account: String?,
        @Query("cash_bid_id") cashBidId: String?,
        @Query("crop_id") cropId: String?,
        @Query("location_id") locationId: String?
    ): Call<ItemWrapper<OfferOptions>>

    /**
     * The offer is sent as the request body; the reply wraps the created offer.
     */
    @POST("api/offers")
    fun submitOffer(@Body offer: DtnMakeOffer): Call<ItemWrapper<DtnOffer>>

    @GET("api/offers")
    fun getOffers(): Call<ListWrapper<DtnOffer>>

    @POST("api/auth/send-code")
    fun sendCode(@Body sendCode: SendCode): Call<Void>

    /** Answers {"access_token": …} for the right code. */
    @POST("api/auth/verify-code")
    fun verifyCode(@Body verifyCode: VerifyCode): Call<JsonObject>

    /**
     * The fields are form-encoded rather than sent as JSON. locationId is an Int and is always
     * sent, while a null phone or companyId is omitted.
     */
    @FormUrlEncoded
    @POST("api/contact-requests")
    fun requestContact(
        @Field("phone") phone: String?,
        @Field("name") name: String,
        @Field("location_id") locationId: Int,
        @Field("company_id") companyId: String?
    ): Call<Void>
}
