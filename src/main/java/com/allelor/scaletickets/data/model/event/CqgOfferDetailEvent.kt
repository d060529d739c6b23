package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.CqgOffer

/** One offer from the CQG offers service, or the error. */
class CqgOfferDetailEvent : ErrorEvent {
    var offer: CqgOffer? = null
        private set

    constructor(offer: CqgOffer?) : super(true) {
        this.offer = offer
    }

    constructor(error: ApiError) : super(false, error)
}
