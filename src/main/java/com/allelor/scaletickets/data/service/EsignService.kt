/*
 * Fetches the proposed contracts and turns a missing body or items list into an empty list. This
 * way a successful event always carries a list, possibly empty, and never null.
 */
package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.model.event.GetProposedContractsEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import javax.inject.Inject
import javax.inject.Singleton

/** The user's proposed contracts, signed and unsigned, posted as GetProposedContractsEvent. */
@Singleton
class EsignService @Inject constructor(private val appService: AppService) : BaseService() {

    fun getProposedContracts() {
        appService.getProposedContracts()
            .postEvents({ GetProposedContractsEvent(it?.items ?: emptyList()) }, { GetProposedContractsEvent(it) })
    }
}
