package com.allelor.scaletickets.data.service

import org.greenrobot.eventbus.EventBus

/** Services answer by posting sticky events on the default EventBus, which the presenters take and remove. */
open class BaseService {
    fun sendEvent(event: Any) {
        EventBus.getDefault().postSticky(event)
    }
}
