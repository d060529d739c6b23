/*
 * Futures quotes and the meta saying when the server last refreshed them, both taken by
 * FuturesService from one list envelope. Either may be null on success, and on failure only the
 * error is set.
 */
package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.IFutureCrop
import com.allelor.scaletickets.data.model.MetaLastUpdated

class GetFuturesEvent : ErrorEvent {
    var futureCrops: List<IFutureCrop>? = null
        private set
    var meta: MetaLastUpdated? = null
        private set

    constructor(futureCrops: List<IFutureCrop>?, meta: MetaLastUpdated?) : super(true) {
        this.futureCrops = futureCrops
        this.meta = meta
    }

    constructor(error: ApiError) : super(false, error)
}
