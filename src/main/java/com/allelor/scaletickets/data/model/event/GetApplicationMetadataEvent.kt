/*
 * Carries the app metadata that ConfigService loaded, or the API error; before a failure is
 * posted, ConfigService has already applied any cached metadata to ConfigUtils.
 */
package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.ApplicationMetadata

class GetApplicationMetadataEvent : ErrorEvent {
    var metadata: ApplicationMetadata? = null
        private set

    constructor(metadata: ApplicationMetadata?) : super(true) {
        this.metadata = metadata
    }

    constructor(error: ApiError) : super(false, error)
}
