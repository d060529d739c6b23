/*
 * Sends cash-bid location and crop requests to one of two backends, chosen again on every call
 * from the cash-bid data source in the app config. Both backends implement ICashBidDomain, so
 * callers get the same callback types whichever one answers.
 */
package com.allelor.scaletickets.data.domain.cashbids

import com.allelor.scaletickets.data.domain.base.DomainCallback
import com.allelor.scaletickets.data.model.ICrop
import com.allelor.scaletickets.data.model.ILocation
import com.allelor.scaletickets.data.model.MarketSourceEnum
import com.allelor.scaletickets.data.model.MetaItemWrapper
import com.allelor.scaletickets.data.model.MetaLastUpdated
import com.allelor.scaletickets.utils.ConfigUtils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CashBidDomain @Inject constructor(
    private val microService: MicroCashBidDomain,
    private val stwService: StwCashBidDomain
): ICashBidDomain {
    private fun getDomain(): ICashBidDomain {
        // Throws NullPointerException when getConfig returns null, so a config must be available
        // before any request is made.
        val config = ConfigUtils.getConfig()!!
        // CQG selects the microservice backend; every other source value, including any added
        // later, falls back to the STW backend.
        return when (config.features.cashBidsDataSource) {
            MarketSourceEnum.CQG -> microService
            else -> stwService
        }
    }

    override fun getLocation(
        locationId: Int,
        bidLimit: Int?,
        comprehensive: Boolean,
        callback: DomainCallback<MetaItemWrapper<ILocation, MetaLastUpdated>>
    ) {
        getDomain().getLocation(locationId, bidLimit, comprehensive, callback)
    }

    override fun getCrop(
        locationId: Int,
        cropId: String,
        bidLimit: Int?,
        callback: DomainCallback<MetaItemWrapper<ICrop, MetaLastUpdated>>
    ) {
        getDomain().getCrop(locationId, cropId, bidLimit, callback)
    }
}
