package com.allelor.scaletickets.data.domain

import com.allelor.module_commons.utils.validation.ValidationError
import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.DomainCallback

/** Hands a callback of one type a transformed result of another; failures pass through unchanged. */
class AdaptCallback<Out>(private val callback: DomainCallback<Out>) {

    fun <In> map(transform: (In) -> Out): DomainCallback<In> = object : DomainCallback<In> {
        override fun success(item: In?) {
            callback.success(item?.let(transform))
        }

        override fun failure(error: ApiError) {
            callback.failure(error)
        }

        override fun validationError(error: ValidationError) {
            callback.validationError(error)
        }
    }
}
