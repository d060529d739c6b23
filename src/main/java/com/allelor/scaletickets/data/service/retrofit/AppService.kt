package com.allelor.scaletickets.data.service.retrofit

import com.allelor.scaletickets.data.model.ApplicationMetadata
import com.allelor.scaletickets.data.model.Companies
import com.allelor.scaletickets.data.model.ItemWrapper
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

/** The app's own API (base @StwEndpoint). */
interface AppService {
    @GET("api/companies/{company}/app-metadata")
    fun getApplicationMetadata(@Path("company") companySlug: String): Call<ApplicationMetadata>

    @GET("api/user")
    fun getUser(): Call<ItemWrapper<User>>

    @GET("api/companies")
    fun getCompanies(): Call<Companies>

    @POST("api/user/devices/reset")
    fun resetAllDevices(): Call<Void>

    @POST("api/auth/send-code")
    fun sendCode(@Body sendCode: SendCode): Call<Void>

    /** Answers {"access_token": …} for the right code. */
    @POST("api/auth/verify-code")
    fun verifyCode(@Body verifyCode: VerifyCode): Call<JsonObject>

    @FormUrlEncoded
    @POST("api/contact-requests")
    fun requestContact(
        @Field("phone") phone: String?,
        @Field("name") name: String,
        @Field("location_id") locationId: Int,
        @Field("company_id") companyId: String?
    ): Call<Void>
}
