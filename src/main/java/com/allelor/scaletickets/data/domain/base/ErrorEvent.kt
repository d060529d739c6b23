package com.allelor.scaletickets.data.domain.base

import com.allelor.module_commons.utils.validation.ValidationError

/** An event that ends a domain call: a success, or a failure that keeps its ApiError. */
open class ErrorEvent : com.allelor.module_commons.utils.validation.ErrorEvent {
    var apiError: ApiError? = null
        private set

    constructor(success: Boolean) : super(success)

    constructor(success: Boolean, error: ApiError) : super(success, error.message) {
        apiError = error
    }

    constructor(success: Boolean, validationError: ValidationError) : super(success, validationError)
}
