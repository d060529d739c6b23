/*
 * The offer options stay inside their ItemWrapper envelope, so readers unwrap the item themselves.
 * A success event may still hold a null wrapper, because the constructor accepts one, and a
 * failure sets only the error.
 */
package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.ItemWrapper
import com.allelor.scaletickets.data.model.OfferOptions

/** The options of an offer on a bid, or the error. */
class GetOfferOptionsEvent : ErrorEvent {
    var offerOptions: ItemWrapper<OfferOptions>? = null
        private set

    constructor(offerOptions: ItemWrapper<OfferOptions>?) : super(true) {
        this.offerOptions = offerOptions
    }

    constructor(error: ApiError) : super(false, error)
}
