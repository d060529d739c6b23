package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.SimpleDomainCallback
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import com.allelor.scaletickets.data.model.ItemWrapper
import com.allelor.scaletickets.data.model.ListWrapper
import com.allelor.scaletickets.data.model.Settlement
import com.allelor.scaletickets.data.model.event.GetSettlementEvent
import com.allelor.scaletickets.data.model.event.GetSettlementsEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import javax.inject.Inject
import javax.inject.Singleton

/** The signed-in user's settlements; results are posted as sticky events. */
@Singleton
class SettlementService @Inject constructor(private val appService: AppService) : BaseService() {

    fun getSettlements() {
        appService.getSettlements().enqueue(SimpleRetrofitCallback(object : SimpleDomainCallback<ListWrapper<Settlement>>() {
            override fun success(item: ListWrapper<Settlement>?) {
                sendEvent(GetSettlementsEvent(item?.items))
            }

            override fun failure(error: ApiError) {
                sendEvent(GetSettlementsEvent(error))
            }
        }))
    }

    fun getSettlement(id: String) {
        appService.getSettlement(id).enqueue(SimpleRetrofitCallback(object : SimpleDomainCallback<ItemWrapper<Settlement>>() {
            override fun success(item: ItemWrapper<Settlement>?) {
                sendEvent(GetSettlementEvent(item?.item))
            }

            override fun failure(error: ApiError) {
                sendEvent(GetSettlementEvent(error))
            }
        }))
    }
}
