/*
 * Serves cash bids from AppService, whose location records already carry contact details and
 * crops, so each request is a single call. Responses are only rewrapped: the location becomes the
 * ILocation item and the crop becomes the ICrop item.
 */
package com.allelor.scaletickets.data.domain.cashbids

import com.allelor.scaletickets.data.domain.AdaptCallback
import com.allelor.scaletickets.data.domain.base.DomainCallback
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import com.allelor.scaletickets.data.model.DtnCrop
import com.allelor.scaletickets.data.model.DtnLocation
import com.allelor.scaletickets.data.model.ICrop
import com.allelor.scaletickets.data.model.ILocation
import com.allelor.scaletickets.data.model.ItemWrapper
import com.allelor.scaletickets.data.model.MetaItemWrapper
import com.allelor.scaletickets.data.model.MetaLastUpdated
import com.allelor.scaletickets.data.service.retrofit.AppService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StwCashBidDomain @Inject constructor(
    private val appService: AppService
): ICashBidDomain {

    /**
     * bidLimit and comprehensive are ignored here; the request sends only the location id, as a
     * string.
     */
    override fun getLocation(
        locationId: Int,
        bidLimit: Int?,
        comprehensive: Boolean,
        callback: DomainCallback<MetaItemWrapper<ILocation, MetaLastUpdated>>
    ) {
        appService.getLocation(locationId.toString()).enqueue(
            SimpleRetrofitCallback(
                AdaptCallback(callback)
                    .map { wrapper: ItemWrapper<DtnLocation> ->
                        val stwLocation = wrapper.item

                        // The location response has no separate meta, so the last-updated value is
                        // built from the location's cropsLastUpdated field.
                        MetaItemWrapper<ILocation, MetaLastUpdated>(
                            stwLocation,
                            MetaLastUpdated(stwLocation.cropsLastUpdated)
                        )
                    }
            )
        )
    }

    /**
     * bidLimit is not sent. The response's meta is kept as is, and the DtnCrop item is only
     * retyped to ICrop.
     */
    override fun getCrop(
        locationId: Int,
        cropId: String,
        bidLimit: Int?,
        callback: DomainCallback<MetaItemWrapper<ICrop, MetaLastUpdated>>
    ) {
        appService.getCrop(
            locationId.toString(),
            cropId
        ).enqueue(
            SimpleRetrofitCallback(
                AdaptCallback(callback)
                    .map { metaItem: MetaItemWrapper<DtnCrop, MetaLastUpdated> ->
                        MetaItemWrapper<ICrop, MetaLastUpdated>(
                            metaItem.item,
                            metaItem.meta
                        )
                    }
            )
        )
    }
}
