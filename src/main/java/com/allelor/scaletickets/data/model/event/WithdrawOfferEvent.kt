package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent

/** An offer was withdrawn, or the error. */
class WithdrawOfferEvent : ErrorEvent {
    constructor() : super(true)

    constructor(error: ApiError) : super(false, error)
}
