/*
 * Serves the futures list in mock mode from a bundled JSON file, parsed with the injected Gson.
 */
package com.allelor.scaletickets.data.mock

import com.allelor.scaletickets.data.model.CqgFutureCrop
import com.allelor.scaletickets.data.model.MetaLastUpdated
import com.allelor.scaletickets.data.model.MetaListWrapper
import com.allelor.scaletickets.data.service.retrofit.api.FuturesApi
import com.allelor.scaletickets.utils.JsonUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import retrofit2.Call
import retrofit2.mock.Calls

/** The futures API in mock mode: answers from the app's assets/mock JSON. */
class MockFuturesApi @Inject constructor(private val gson: Gson) : FuturesApi {
    /**
     * The file is read and parsed again on every call, and the answer is always a successful
     * response. The TypeToken carries the generic types Gson needs.
     */
    override fun getFutures(): Call<MetaListWrapper<CqgFutureCrop, MetaLastUpdated>> = Calls.response(
            gson.fromJson<MetaListWrapper<CqgFutureCrop, MetaLastUpdated>>(JsonUtil.getJsonString("mock/GetFutures.json"),
                    object : TypeToken<MetaListWrapper<CqgFutureCrop, MetaLastUpdated>>() {}.type))
}
