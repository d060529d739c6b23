/*
 * Serves the cash bid API from a bundled JSON file so the app runs without a server. The file is
 * parsed once, on first use, with the Gson that NetworkModule provides. Each call then builds a
 * fresh copy with every crop's bids cut to the requested limit. It answers through Retrofit's
 * Calls, so callers get the same success and error response shapes as from a real call.
 */
package com.allelor.scaletickets.data.mock

import com.allelor.scaletickets.data.model.CqgLocation
import com.allelor.scaletickets.data.model.CqgLocationSingleCrop
import com.allelor.scaletickets.data.model.MetaItemWrapper
import com.allelor.scaletickets.data.model.MetaLastUpdated
import com.allelor.scaletickets.data.model.MetaListWrapper
import com.allelor.scaletickets.data.service.retrofit.api.CashBidApi
import com.allelor.scaletickets.modules.NetworkModule
import com.allelor.scaletickets.utils.JsonUtil
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.mock.Calls

/** The cash bid service in mock mode: answers from the app's mock/GetCashBidLocations.json, sent as the API would. */
class MockCashBidApi @Inject constructor() : CashBidApi {
    /**
     * Parsed on first access and reused after that. The TypeToken keeps the generic item and meta
     * types that Gson needs.
     */
    private val all: MetaListWrapper<CqgLocation, MetaLastUpdated> by lazy {
        NetworkModule().provideGson().fromJson<MetaListWrapper<CqgLocation, MetaLastUpdated>>(
            JsonUtil.getJsonString("mock/GetCashBidLocations.json"),
            object : TypeToken<MetaListWrapper<CqgLocation, MetaLastUpdated>>() {}.type
        )
    }

    private fun locations(bidLimit: Int?): MetaListWrapper<CqgLocation, MetaLastUpdated> {
        // A null limit keeps all bids. With a limit of 2, a crop with 5 bids keeps its first 2.
        // take and copy build new lists, so the cached data keeps every bid for later calls.
        val limited = all.items.map { location ->
            CqgLocation(location.locationId, location.locationName,
                location.crops.map { crop -> crop.copy(bids = crop.bids.take(bidLimit ?: crop.bids.size)) })
        }
        return MetaListWrapper(limited, all.meta)
    }

    override fun getLocations(bidLimit: Int?, comprehensive: Boolean): Call<MetaListWrapper<CqgLocation, MetaLastUpdated>> =
        Calls.response(locations(bidLimit))

    override fun getCashBidsForCrop(cropId: String, bidLimit: Int?): Call<MetaItemWrapper<CqgLocationSingleCrop, MetaLastUpdated>> {
        val locations = locations(bidLimit)
        // Takes the first crop with that id across all locations. If none matches, the result is a
        // 404 whose JSON body has a "message" field, the field SimpleRetrofitCallback reads for
        // its failure text.
        val crop = locations.items.flatMap { it.crops }.firstOrNull { it.id == cropId }
            ?: return Calls.response(Response.error(404, ResponseBody.create(MediaType.get("application/json"),
                "{\"message\":\"No crop $cropId.\"}")))
        return Calls.response(MetaItemWrapper(CqgLocationSingleCrop(crop), locations.meta))
    }
}
