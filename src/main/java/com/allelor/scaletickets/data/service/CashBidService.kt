/*
 * Singleton service that asks CashBidDomain for cash-bid locations and crops and reports the
 * results asynchronously as events, not as return values. Each method hands the domain an
 * anonymous SimpleDomainCallback that unwraps the MetaItemWrapper into its item and meta and posts
 * a GetLocationEvent or GetCropEvent through BaseService.sendEvent. Failures post the same event
 * type built from the ApiError.
 */
package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.SimpleDomainCallback
import com.allelor.scaletickets.data.domain.cashbids.CashBidDomain
import com.allelor.scaletickets.data.model.ICrop
import com.allelor.scaletickets.data.model.ILocation
import com.allelor.scaletickets.data.model.MetaItemWrapper
import com.allelor.scaletickets.data.model.MetaLastUpdated
import com.allelor.scaletickets.data.model.event.GetCropEvent
import com.allelor.scaletickets.data.model.event.GetLocationEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CashBidService @Inject
constructor(
    private val domain: CashBidDomain
) : BaseService() {
    // No bid limit is ever passed. comprehensive defaults to false.
    fun getLocation(locationId: Int, comprehensive: Boolean = false) {
        domain.getLocation(
            locationId = locationId,
            bidLimit = null,
            comprehensive = comprehensive,
            callback = object : SimpleDomainCallback<MetaItemWrapper<ILocation?, MetaLastUpdated?>?>() {
                // A null wrapper still posts a success event, with a null location and null meta,
                // so a success event does not guarantee a location.
                override fun success(locationMetaItemWrapper: MetaItemWrapper<ILocation?, MetaLastUpdated?>?) {
                    sendEvent(
                        GetLocationEvent(
                            locationMetaItemWrapper?.item,
                            locationMetaItemWrapper?.meta
                        )
                    )
                }

                // Failures also post GetLocationEvent, built with false and the ApiError, so the
                // event type alone does not tell success from failure.
                override fun failure(error: ApiError) {
                    sendEvent(GetLocationEvent(error))
                }
            }
        )
    }

    // As in getLocation, no bid limit is passed. A null wrapper still posts a success
    // GetCropEvent with a null crop and null meta.
    fun getCrop(locationId: Int, cropId: String) {
        domain.getCrop(
            locationId = locationId,
            cropId = cropId,
            bidLimit = null,
            callback = object : SimpleDomainCallback<MetaItemWrapper<ICrop?, MetaLastUpdated?>?>() {
                override fun success(cropMetaItemWrapper: MetaItemWrapper<ICrop?, MetaLastUpdated?>?) {
                    sendEvent(
                        GetCropEvent(
                            cropMetaItemWrapper?.item,
                            cropMetaItemWrapper?.meta
                        )
                    )
                }

                // The ApiError goes into the failure form of GetCropEvent, which leaves crop and
                // meta null.
                override fun failure(error: ApiError) {
                    sendEvent(GetCropEvent(error))
                }
            })
    }

}
