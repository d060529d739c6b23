/*
 * Requests the offers through AppService and posts the outcome as a sticky OffersEvent, holding
 * either the list or the ApiError.
 */
package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.model.event.OffersEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import javax.inject.Inject
import javax.inject.Singleton

/** The signed-in user's offers, newest first, posted as OffersEvent. */
@Singleton
class OfferService @Inject constructor(private val appService: AppService) : BaseService() {
    fun getOffers() {
        // A null body still gives a successful event with null offers; a 422 arrives here as an
        // ApiError, never through the ValidationError constructor.
        appService.getOffers().postEvents({ OffersEvent(it?.items) }, { OffersEvent(it) })
    }
}
