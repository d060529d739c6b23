package com.allelor.scaletickets.data.domain.base

import com.allelor.module_commons.utils.validation.ValidationError
import com.allelor.module_commons.utils.validation.ValidationUtils

/** A callback for which a validation error is a failure with the compiled field messages, unless overridden. */
abstract class SimpleDomainCallback<T> : DomainCallback<T> {
    override fun validationError(error: ValidationError) {
        failure(ApiError(ValidationUtils.compileApiValidationErrors(error), 422))
    }
}
