package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.SimpleDomainCallback
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import com.allelor.scaletickets.data.model.CqgFutureCrop
import com.allelor.scaletickets.data.model.MetaLastUpdated
import com.allelor.scaletickets.data.model.MetaListWrapper
import com.allelor.scaletickets.data.model.event.GetFuturesEvent
import com.allelor.scaletickets.data.service.retrofit.api.FuturesApi
import javax.inject.Inject
import javax.inject.Singleton

/** Futures quotes; the result is posted as a sticky GetFuturesEvent. */
@Singleton
class FuturesService @Inject constructor(private val api: FuturesApi) : BaseService() {
    fun getFutures() {
        api.getFutures().enqueue(SimpleRetrofitCallback(object : SimpleDomainCallback<MetaListWrapper<CqgFutureCrop, MetaLastUpdated>>() {
            override fun success(item: MetaListWrapper<CqgFutureCrop, MetaLastUpdated>?) {
                sendEvent(GetFuturesEvent(item?.items, item?.meta))
            }

            override fun failure(error: ApiError) {
                sendEvent(GetFuturesEvent(error))
            }
        }))
    }
}
