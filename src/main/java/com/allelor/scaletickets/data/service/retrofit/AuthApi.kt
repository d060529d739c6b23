package com.allelor.scaletickets.data.service.retrofit

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The identity server's API, at AppAuthData.slug. */
interface AuthApi {
    /** The token endpoint: the fields of an AppAuth TokenRequest in, the token response's JSON out. */
    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    fun token(@FieldMap fields: Map<String, String>): Call<ResponseBody>
}
