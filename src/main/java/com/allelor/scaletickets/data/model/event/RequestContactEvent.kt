/*
 * Posted by FailedLoginService: it carries no data on success and the API error on failure.
 */
package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent

class RequestContactEvent : ErrorEvent {
    constructor() : super(true)

    constructor(error: ApiError) : super(false, error)
}
