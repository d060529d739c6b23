package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.BasicEntity

/** The accounts an offer may be made for (null entries dropped), or the error. */
class BasicEntitiesEvent : ErrorEvent {
    var data: List<BasicEntity>? = null
        private set

    constructor(data: List<BasicEntity?>?) : super(true) {
        this.data = data?.filterNotNull()
    }

    constructor(error: ApiError) : super(false, error)
}
