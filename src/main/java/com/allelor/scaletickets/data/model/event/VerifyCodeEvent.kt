/*
 * The outcome of OldAuthService.verifyCode. A success is posted only after the token from the
 * response has been stored, even when that token is null.
 */
package com.allelor.scaletickets.data.model.event

import com.allelor.module_commons.utils.validation.ValidationError
import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent

class VerifyCodeEvent : ErrorEvent {
    constructor() : super(true)

    constructor(error: ApiError) : super(false, error)

    constructor(validationError: ValidationError) : super(false, validationError)
}
