/*
 * Fetches cash bids from the CQG-sourced CashBidApi and adapts them to the shared location and
 * crop interfaces. A location lookup downloads the whole location list and picks the matching id.
 * The public getLocation then makes a second request to AppService for contact details and merges
 * the two, while getMicroServiceLocation returns the CQG location alone. Crop lookups request bids
 * by crop id and unwrap the single crop. Each path reports its result through the caller's
 * DomainCallback.
 */
package com.allelor.scaletickets.data.domain.cashbids

import com.allelor.module_commons.utils.validation.ValidationError
import com.allelor.scaletickets.data.domain.AdaptCallback
import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.DomainCallback
import com.allelor.scaletickets.data.domain.base.GenericError
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import com.allelor.scaletickets.data.model.CqgCrop
import com.allelor.scaletickets.data.model.CqgLocation
import com.allelor.scaletickets.data.model.CqgLocationSingleCrop
import com.allelor.scaletickets.data.model.ICrop
import com.allelor.scaletickets.data.model.ILocation
import com.allelor.scaletickets.data.model.ItemWrapper
import com.allelor.scaletickets.data.model.DtnLocation
import com.allelor.scaletickets.data.model.MetaItemWrapper
import com.allelor.scaletickets.data.model.MetaLastUpdated
import com.allelor.scaletickets.data.model.MetaListWrapper
import com.allelor.scaletickets.data.service.retrofit.AppService
import com.allelor.scaletickets.data.service.retrofit.api.CashBidApi

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MicroCashBidDomain @Inject constructor(
        private val api: CashBidApi,
        private val app: AppService
): ICashBidDomain {
    /**
     * Returns the CQG location without contact details. The id is matched on the client, so
     * bidLimit and comprehensive only shape the list request.
     */
    fun getMicroServiceLocation(
        locationId: Int,
        bidLimit: Int?,
        comprehensive: Boolean,
        callback: DomainCallback<MetaItemWrapper<CqgLocation, MetaLastUpdated>>
    ) {
        api.getLocations(bidLimit, comprehensive).enqueue(
            SimpleRetrofitCallback(object : DomainCallback<MetaListWrapper<CqgLocation, MetaLastUpdated>?> {
                override fun failure(error: ApiError) {
                    callback.failure(error)
                }

                override fun validationError(error: ValidationError) {
                    callback.validationError(error)
                }

                // A null wrapper, null items, or no entry with the id all end in the same
                // "Location not found." failure.
                override fun success(listWrapper: MetaListWrapper<CqgLocation, MetaLastUpdated>?) {
                    if(listWrapper != null) {
                        val location = listWrapper.items?.find {
                            it.locationId == locationId
                        }

                        if(location != null) {
                            callback.success(MetaItemWrapper<CqgLocation, MetaLastUpdated>(location, listWrapper.meta))
                            return
                        }
                    }

                    callback.failure(GenericError("Location not found."))
                }
            })
        )
    }

    override fun getLocation(
        locationId: Int,
        bidLimit: Int?,
        comprehensive: Boolean,
        callback: DomainCallback<MetaItemWrapper<ILocation, MetaLastUpdated>>
    ) {
        // Unlike getMicroServiceLocation, a match here starts a second request, and the callback
        // fires only after that request completes.
        api.getLocations(bidLimit, comprehensive).enqueue(
            SimpleRetrofitCallback(object : DomainCallback<MetaListWrapper<CqgLocation, MetaLastUpdated>?> {
                override fun failure(error: ApiError) {
                    callback.failure(error)
                }

                override fun validationError(error: ValidationError) {
                    callback.validationError(error)
                }

                override fun success(listWrapper: MetaListWrapper<CqgLocation, MetaLastUpdated>?) {
                    if(listWrapper != null) {
                        val location = listWrapper.items?.find {
                            it.locationId == locationId
                        }

                        if(location != null) {
                            // Hands off to the private overload, which completes the callback
                            // itself; the return stops the not-found failure below from also
                            // firing.
                            getLocation(location, listWrapper.meta, callback)
                            return
                        }
                    }

                    callback.failure(GenericError("Location not found."))
                }
            })
        )
    }

    /**
     * Looks up the same location id on AppService and builds an ILocation. Its id, name and crops
     * come from the CQG record, while phone, email and website come from the AppService record.
     * The metadata is the CQG list's meta, not anything from AppService.
     */
    private fun getLocation(
        location: CqgLocation,
        meta: MetaLastUpdated?,
        callback: DomainCallback<MetaItemWrapper<ILocation, MetaLastUpdated>>
    ) {
        app.getLocation(location.locationId.toString()).enqueue(
            SimpleRetrofitCallback(AdaptCallback(callback)
                .map { wrapper: ItemWrapper<DtnLocation> ->
                    val stwLocation = wrapper.item

                    // CQG bids combined with the contact details of the location service
                    MetaItemWrapper<ILocation, MetaLastUpdated>(object : ILocation {
                        override val locationId: Int = location.locationId
                        override val locationName: String = location.locationName
                        override val phone: String? = stwLocation.phone
                        override val email: String? = stwLocation.email
                        override val website: String? = stwLocation.website
                        override val crops: List<CqgCrop> = location.crops
                    }, meta)
                }
            )
        )
    }

    /**
     * locationId is not sent; bids are requested by crop id and bidLimit alone, and the response's
     * single crop is rewrapped as ICrop with its meta unchanged.
     */
    override fun getCrop(
        locationId: Int,
        cropId: String,
        bidLimit: Int?,
        callback: DomainCallback<MetaItemWrapper<ICrop, MetaLastUpdated>>
    ) {
        api.getCashBidsForCrop(cropId, bidLimit)
            .enqueue(SimpleRetrofitCallback(
                AdaptCallback(callback)
                    .map { metaItem: MetaItemWrapper<CqgLocationSingleCrop, MetaLastUpdated> ->
                        MetaItemWrapper<ICrop, MetaLastUpdated>(metaItem.item.crop, metaItem.meta)
                    }))
    }
}
