package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.CqgLocation

/** A CQG location with all its crops, as the service lists it, or the error that stopped it. */
class CqgLocationEvent : ErrorEvent {
    var data: CqgLocation? = null
        private set

    constructor(data: CqgLocation?) : super(true) {
        this.data = data
    }

    constructor(error: ApiError) : super(false, error)
}
