package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.Companies

/** The user's companies; an answer without them is a failure, so a successful event always holds them. */
class GetCompaniesEvent : ErrorEvent {
    lateinit var companies: Companies
        private set

    constructor(companies: Companies?) : super(companies != null) {
        companies?.let { this.companies = it }
    }

    constructor(error: ApiError) : super(false, error)
}
