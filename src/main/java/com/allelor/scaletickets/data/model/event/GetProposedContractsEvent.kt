/*
 * The user's proposed contracts, or the API error. EsignService turns a missing body into an empty
 * list, so its success events hold a list, possibly empty, not null.
 */
package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.ProposedContract

class GetProposedContractsEvent : ErrorEvent {
    var contracts: List<ProposedContract>? = null
        private set

    constructor(contracts: List<ProposedContract>?) : super(true) {
        this.contracts = contracts
    }

    constructor(error: ApiError) : super(false, error)
}
