package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.model.event.GetCommodityBalanceDetailEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import javax.inject.Inject
import javax.inject.Singleton

/** The user's commodity balances; results are posted as sticky events. */
@Singleton
class CommodityBalanceService @Inject constructor(private val appService: AppService) : BaseService() {

    /** The balances of one crop for the account that the remote user id names. */
    fun getCommodityBalanceDetail(cropSlug: String, remoteUserId: String?) {
        appService.getCommodityBalanceDetail(cropSlug, remoteUserId)
            .postEvents({ GetCommodityBalanceDetailEvent(it?.item) }, { GetCommodityBalanceDetailEvent(it) })
    }
}
