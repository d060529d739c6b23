package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.IOffer

/** The offer the server made of a submitted one, with its new id, or the error. */
class SubmitNewOfferEvent : ErrorEvent {
    var newOffer: IOffer? = null
        private set

    constructor(newOffer: IOffer?) : super(true) {
        this.newOffer = newOffer
    }

    constructor(error: ApiError) : super(false, error)
}
