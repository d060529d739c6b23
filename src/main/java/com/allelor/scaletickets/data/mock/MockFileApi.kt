/*
 * Answers every file request in mock mode with the same bundled PDF, whatever the URL.
 */
package com.allelor.scaletickets.data.mock

import com.allelor.scaletickets.ScaleTicketApplication
import com.allelor.scaletickets.data.service.retrofit.api.FileApi
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.mock.Calls

/** Mock mode's files: every URL answers with the bundled sample contract (assets/mock/contract.pdf). */
class MockFileApi @Inject constructor() : FileApi {
    override fun getFile(url: String): Call<ResponseBody> {
        // Reads the whole asset into memory on each call. use closes the stream even if reading
        // throws.
        val bytes = ScaleTicketApplication.get().assets.open("mock/contract.pdf").use { it.readBytes() }
        return Calls.response(ResponseBody.create(MediaType.get("application/pdf"), bytes))
    }
}
