package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.SimpleDomainCallback
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import com.allelor.scaletickets.data.model.CommodityBalanceDetail
import com.allelor.scaletickets.data.model.ItemWrapper
import com.allelor.scaletickets.data.model.event.GetCommodityBalanceDetailEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import javax.inject.Inject
import javax.inject.Singleton

/** The user's commodity balances; results are posted as sticky events. */
@Singleton
class CommodityBalanceService @Inject constructor(private val appService: AppService) : BaseService() {

    /** The balances of one crop for the account that the remote user id names. */
    fun getCommodityBalanceDetail(cropSlug: String, remoteUserId: String?) {
        appService.getCommodityBalanceDetail(cropSlug, remoteUserId).enqueue(
            SimpleRetrofitCallback(object : SimpleDomainCallback<ItemWrapper<CommodityBalanceDetail>>() {
                override fun success(item: ItemWrapper<CommodityBalanceDetail>?) {
                    sendEvent(GetCommodityBalanceDetailEvent(item?.item))
                }

                override fun failure(error: ApiError) {
                    sendEvent(GetCommodityBalanceDetailEvent(error))
                }
            })
        )
    }
}
