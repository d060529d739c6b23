/*
 * One settlement, or the API error that stopped its request. The constructor accepts null, so a
 * success event may hold no settlement at all.
 */
package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.Settlement

class GetSettlementEvent : ErrorEvent {
    var settlement: Settlement? = null
        private set

    constructor(settlement: Settlement?) : super(true) {
        this.settlement = settlement
    }

    constructor(error: ApiError) : super(false, error)
}
