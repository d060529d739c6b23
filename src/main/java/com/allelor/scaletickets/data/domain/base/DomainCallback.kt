package com.allelor.scaletickets.data.domain.base

import com.allelor.module_commons.utils.validation.ValidationError

/** The outcome of one domain call: a success (the body may be null), a failure or a validation error. */
interface DomainCallback<in T> {
    fun success(item: T?)

    fun failure(error: ApiError)

    fun validationError(error: ValidationError)
}
