package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.SimpleDomainCallback
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import org.greenrobot.eventbus.EventBus
import retrofit2.Call

/** Services answer by posting sticky events on the default EventBus, which the presenters take and remove. */
open class BaseService {
    fun sendEvent(event: Any) {
        EventBus.getDefault().postSticky(event)
    }

    /**
     * Sends the call, posting the event that ok makes of its body, or the one that fail makes of its error (a
     * validation error included).
     */
    protected fun <T> Call<T>.postEvents(ok: (T?) -> Any, fail: (ApiError) -> Any) {
        enqueue(SimpleRetrofitCallback(object : SimpleDomainCallback<T>() {
            override fun success(item: T?) = sendEvent(ok(item))

            override fun failure(error: ApiError) = sendEvent(fail(error))
        }))
    }
}
