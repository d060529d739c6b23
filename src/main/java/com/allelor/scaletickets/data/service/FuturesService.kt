package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.model.event.GetFuturesEvent
import com.allelor.scaletickets.data.service.retrofit.api.FuturesApi
import javax.inject.Inject
import javax.inject.Singleton

/** Futures quotes; the result is posted as a sticky GetFuturesEvent. */
@Singleton
class FuturesService @Inject constructor(private val api: FuturesApi) : BaseService() {
    fun getFutures() {
        api.getFutures().postEvents({ GetFuturesEvent(it?.items, it?.meta) }, { GetFuturesEvent(it) })
    }
}
