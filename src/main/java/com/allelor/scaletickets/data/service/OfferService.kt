package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.SimpleDomainCallback
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import com.allelor.scaletickets.data.model.DtnOffer
import com.allelor.scaletickets.data.model.ListWrapper
import com.allelor.scaletickets.data.model.event.OffersEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import javax.inject.Inject
import javax.inject.Singleton

/** The signed-in user's offers, newest first, posted as OffersEvent. */
@Singleton
class OfferService @Inject constructor(private val appService: AppService) : BaseService() {
    fun getOffers() {
        appService.getOffers().enqueue(SimpleRetrofitCallback(object : SimpleDomainCallback<ListWrapper<DtnOffer>>() {
            override fun success(item: ListWrapper<DtnOffer>?) {
                sendEvent(OffersEvent(item?.items))
            }

            override fun failure(error: ApiError) {
                sendEvent(OffersEvent(error))
            }
        }))
    }
}
