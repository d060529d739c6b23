/*
 * The result of a commodity balance detail request: the detail that CommodityBalanceService takes
 * from the response's item envelope, which is null when the body is missing, or the API error.
 */
package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.CommodityBalanceDetail

class GetCommodityBalanceDetailEvent : ErrorEvent {
    var commodityBalanceDetail: CommodityBalanceDetail? = null
        private set

    constructor(commodityBalanceDetail: CommodityBalanceDetail?) : super(true) {
        this.commodityBalanceDetail = commodityBalanceDetail
    }

    constructor(error: ApiError) : super(false, error)
}
