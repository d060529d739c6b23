/*
 * Fetches one CQG location through MicroCashBidDomain rather than calling the API directly. Only
 * the location is posted out of the item-and-meta envelope, so the last-updated meta is dropped.
 */
package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.SimpleDomainCallback
import com.allelor.scaletickets.data.domain.cashbids.MicroCashBidDomain
import com.allelor.scaletickets.data.model.CqgLocation
import com.allelor.scaletickets.data.model.MetaItemWrapper
import com.allelor.scaletickets.data.model.MetaLastUpdated
import com.allelor.scaletickets.data.model.event.CqgLocationEvent
import javax.inject.Inject
import javax.inject.Singleton

/** The CQG location as the service sends it, without the app's contacts; posted as CqgLocationEvent. */
@Singleton
class MicroCashBidService @Inject constructor(private val domain: MicroCashBidDomain) : BaseService() {
    fun getLocation(locationId: Int) {
        domain.getMicroServiceLocation(locationId, null, false,
            object : SimpleDomainCallback<MetaItemWrapper<CqgLocation, MetaLastUpdated>>() {
                override fun success(item: MetaItemWrapper<CqgLocation, MetaLastUpdated>?) {
                    // A missing envelope yields a success event with a null location, so
                    // subscribers must check the data even when the call succeeded.
                    sendEvent(CqgLocationEvent(item?.item))
                }

                override fun failure(error: ApiError) {
                    sendEvent(CqgLocationEvent(error))
                }
            })
    }
}
