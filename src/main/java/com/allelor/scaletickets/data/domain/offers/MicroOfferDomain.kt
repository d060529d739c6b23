/*
 * Wraps the offers API. Each method starts one asynchronous Retrofit call and returns at once.
 * getAccounts and postOffer hand Retrofit's raw response to the caller's Callback, so status codes
 * and error bodies are the caller's to read. getOffer and withdrawOffer go through
 * SimpleRetrofitCallback, which answers the domain callback on the main thread.
 */
package com.allelor.scaletickets.data.domain.offers

import com.allelor.scaletickets.data.domain.base.DomainCallback
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import com.allelor.scaletickets.data.model.BasicEntity
import com.allelor.scaletickets.data.model.CqgMakeOffer
import com.allelor.scaletickets.data.model.CqgOffer
import com.allelor.scaletickets.data.model.ItemWrapper
import com.allelor.scaletickets.data.model.ListWrapper
import com.allelor.scaletickets.data.service.retrofit.api.OfferApi
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Callback

/** The CQG offers service's calls; getOffer and withdrawOffer take a domain callback and answer it through Retrofit. */
@Singleton
class MicroOfferDomain @Inject constructor(private val api: OfferApi) {
    fun getAccounts(callback: Callback<ListWrapper<BasicEntity?>?>) {
        api.getAccounts().enqueue(callback)
    }

    fun postOffer(makeOffer: CqgMakeOffer, callback: Callback<ItemWrapper<CqgOffer?>?>) {
        api.postOffer(makeOffer).enqueue(callback)
    }

    /**
     * A 422 reaches the callback as a validation error, and any other non-2xx status as a failure.
     */
    fun getOffer(offerId: String, callback: DomainCallback<ItemWrapper<CqgOffer?>?>) {
        api.getOffer(offerId).enqueue(SimpleRetrofitCallback(callback))
    }

    fun withdrawOffer(offerId: String, callback: DomainCallback<ItemWrapper<Unit?>?>) {
        api.withdrawOffer(offerId).enqueue(SimpleRetrofitCallback(callback))
    }
}
