package com.allelor.scaletickets.data.model.event

import com.allelor.module_commons.utils.validation.ValidationError
import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import java.io.File

/** The end of a file download: the saved file, or why there is none. */
class FileEvent : ErrorEvent {
    var file: File? = null
        private set

    constructor(file: File) : super(true) {
        this.file = file
    }

    constructor(error: ApiError) : super(false, error)

    constructor(error: ValidationError) : super(false, error)
}
