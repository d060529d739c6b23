/*
 * Result event for a single crop lookup. The success constructor stores the crop and its
 * last-updated meta, while the ApiError and ValidationError constructors mark failure through
 * ErrorEvent and leave both fields null.
 */
package com.allelor.scaletickets.data.model.event

import com.allelor.module_commons.utils.validation.ValidationError
import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.ICrop
import com.allelor.scaletickets.data.model.MetaLastUpdated

class GetCropEvent : ErrorEvent {
    var crop: ICrop? = null
        private set
    var meta: MetaLastUpdated? = null
        private set

    constructor(crop: ICrop?, meta: MetaLastUpdated?) : super(true) {
        this.crop = crop
        this.meta = meta
    }

    constructor(error: ApiError) : super(false, error)

    constructor(validationError: ValidationError) : super(false, validationError)
}
