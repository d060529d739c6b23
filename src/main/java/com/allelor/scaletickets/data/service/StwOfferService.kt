package com.allelor.scaletickets.data.service

import android.os.Parcelable
import com.allelor.scaletickets.data.model.BasicEntity
import com.allelor.scaletickets.data.model.CqgMakeOffer
import com.allelor.scaletickets.data.model.DtnMakeOffer
import com.allelor.scaletickets.data.model.event.GetOfferOptionsEvent
import com.allelor.scaletickets.data.model.event.SubmitNewOfferEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import javax.inject.Inject
import javax.inject.Singleton

/** Offers through the app's own API: the options of an offer on a bid, and submitting an offer. */
@Singleton
class StwOfferService @Inject constructor(
    private val appService: AppService,
    private val microOfferService: MicroOfferService
) : BaseService() {

    fun getOfferOptions(account: BasicEntity?, cashBidId: String?, cropId: String?, locationId: String?) {
        appService.getOfferOptions(account?.id, cashBidId, cropId, locationId)
            .postEvents({ GetOfferOptionsEvent(it) }, { GetOfferOptionsEvent(it) })
    }

    /** A CQG offer is made on the CQG offers service, a DTN one here; either answers with SubmitNewOfferEvent. */
    fun submitOffer(offer: Parcelable) {
        if (offer is CqgMakeOffer) {
            microOfferService.makeOffer(offer)
            return
        }
        appService.submitOffer(offer as DtnMakeOffer)
            .postEvents({ SubmitNewOfferEvent(it?.item) }, { SubmitNewOfferEvent(it) })
    }
}
