package com.allelor.scaletickets.data.model.event

import com.allelor.module_commons.utils.validation.ValidationError
import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.IOffer

/** The user's offers, or the error (a validation error of an offer call too). */
class OffersEvent : ErrorEvent {
    var offers: List<IOffer>? = null
        private set

    constructor(offers: List<IOffer>?) : super(true) {
        this.offers = offers
    }

    constructor(error: ApiError) : super(false, error)

    constructor(error: ValidationError) : super(false, error)
}
