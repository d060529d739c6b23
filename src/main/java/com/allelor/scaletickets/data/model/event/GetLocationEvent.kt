/*
 * Result event for a location lookup, carrying the location and its last-updated meta on success.
 * Failures leave both null, and the ValidationError constructor is private, so outside code can
 * build a failure only from an ApiError.
 */
package com.allelor.scaletickets.data.model.event

import com.allelor.module_commons.utils.validation.ValidationError
import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.ILocation
import com.allelor.scaletickets.data.model.MetaLastUpdated

class GetLocationEvent : ErrorEvent {
    var location: ILocation? = null
        private set
    var meta: MetaLastUpdated? = null
        private set

    constructor(location: ILocation?, meta: MetaLastUpdated?) : super(true) {
        this.location = location
        this.meta = meta
    }

    constructor(error: ApiError) : super(false, error) {}
    private constructor(validationError: ValidationError) : super(false, validationError)
}
