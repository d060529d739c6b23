package com.allelor.scaletickets.data.mock

import com.allelor.scaletickets.ScaleTicketApplication
import com.allelor.scaletickets.data.ResourceEndpoints
import com.allelor.scaletickets.data.service.retrofit.api.FileApi
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit

/** Mock mode's files: every URL answers with the bundled sample contract (assets/mock/contract.pdf). */
class MockFileApi @Inject constructor() : FileApi {
    private val api = Retrofit.Builder()
        .baseUrl(ResourceEndpoints.MOCK_URL)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val bytes = ScaleTicketApplication.get().assets.open("mock/contract.pdf").use { it.readBytes() }
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(MediaType.get("application/pdf"), bytes))
                .build()
        }.build())
        .build()
        .create(FileApi::class.java)

    override fun getFile(url: String): Call<ResponseBody> = api.getFile(url)
}
