/*
 * The user's settlements, or the API error. The constructor accepts a null list, so on success
 * readers have to tell null apart from an empty list.
 */
package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.Settlement

class GetSettlementsEvent : ErrorEvent {
    var settlements: List<Settlement>? = null
        private set

    constructor(settlements: List<Settlement>?) : super(true) {
        this.settlements = settlements
    }

    constructor(error: ApiError) : super(false, error)
}
