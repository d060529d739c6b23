/*
 * The company's custom entities, which CustomEntityService takes from the response's items and
 * which are null when the body is missing, or the API error that stopped the call.
 */
package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.CustomEntity

class GetCustomEntitiesEvent : ErrorEvent {
    var customEntities: List<CustomEntity>? = null
        private set

    constructor(customEntities: List<CustomEntity>?) : super(true) {
        this.customEntities = customEntities
    }

    constructor(error: ApiError) : super(false, error)
}
