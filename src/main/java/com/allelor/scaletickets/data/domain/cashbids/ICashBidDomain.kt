/*
 * Asynchronous contract for fetching one location's cash bids or one crop's bids at a location.
 * Results and errors come back through DomainCallback, wrapped with last-updated metadata.
 */
package com.allelor.scaletickets.data.domain.cashbids

import com.allelor.scaletickets.data.domain.base.DomainCallback
import com.allelor.scaletickets.data.model.ICrop
import com.allelor.scaletickets.data.model.ILocation
import com.allelor.scaletickets.data.model.MetaItemWrapper
import com.allelor.scaletickets.data.model.MetaLastUpdated

interface ICashBidDomain {
    fun getLocation(
        locationId: Int,
        bidLimit: Int?,
        comprehensive: Boolean,
        callback: DomainCallback<MetaItemWrapper<ILocation, MetaLastUpdated>>
    )

    fun getCrop(
        locationId: Int,
        cropId: String,
        bidLimit: Int?,
        callback: DomainCallback<MetaItemWrapper<ICrop, MetaLastUpdated>>
    )
}
