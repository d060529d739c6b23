/*
 * The signed-in user with their phones, or the API error. The user may be null even on a success
 * event.
 */
package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.User

class GetUserEvent : ErrorEvent {
    var user: User? = null
        private set

    constructor(user: User?) : super(true) {
        this.user = user
    }

    constructor(error: ApiError) : super(false, error)
}
