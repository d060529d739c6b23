/*
 * Result event for a crop list, built on the module_commons ErrorEvent. Failures carry a plain
 * message string or a ValidationError, and then crops stays null.
 */
package com.allelor.scaletickets.data.model.event

import com.allelor.module_commons.utils.validation.ErrorEvent
import com.allelor.module_commons.utils.validation.ValidationError
import com.allelor.scaletickets.data.model.ICrop

class GetCropsEvent : ErrorEvent {
    var crops: List<ICrop>? = null
        private set

    constructor(crops: List<ICrop>) : super(true) {
        this.crops = crops
    }

    constructor(errorMsg: String?) : super(false, errorMsg)
    constructor(validationError: ValidationError) : super(false, validationError)
}
