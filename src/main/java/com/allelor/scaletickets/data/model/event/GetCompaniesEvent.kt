package com.allelor.scaletickets.data.model.event

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.ErrorEvent
import com.allelor.scaletickets.data.model.Companies

class GetCompaniesEvent : ErrorEvent {
    var companies: Companies? = null
        private set

    constructor(companies: Companies?) : super(true) {
        this.companies = companies
    }

    constructor(error: ApiError) : super(false, error)
}
