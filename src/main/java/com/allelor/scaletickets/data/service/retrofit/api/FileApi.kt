package com.allelor.scaletickets.data.service.retrofit.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Files by their URL (absolute, or relative to @FilesEndpoint), as raw bytes. */
interface FileApi {
    @Streaming
    @GET
    fun getFile(@Url url: String): Call<ResponseBody>
}
