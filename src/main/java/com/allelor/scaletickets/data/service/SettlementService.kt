/*
 * Fetches the settlement list or a single settlement from the app's API and hands each result to
 * BaseService.postEvents. Each call gives postEvents one builder for the response body and one for
 * the other outcome.
 */
package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.model.event.GetSettlementEvent
import com.allelor.scaletickets.data.model.event.GetSettlementsEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import javax.inject.Inject
import javax.inject.Singleton

/** The signed-in user's settlements; results are posted as sticky events. */
@Singleton
class SettlementService @Inject constructor(private val appService: AppService) : BaseService() {

    fun getSettlements() {
        // Because of it?., a missing body gives an event with a null list rather than throwing.
        appService.getSettlements().postEvents({ GetSettlementsEvent(it?.items) }, { GetSettlementsEvent(it) })
    }

    fun getSettlement(id: String) {
        appService.getSettlement(id).postEvents({ GetSettlementEvent(it?.item) }, { GetSettlementEvent(it) })
    }
}
