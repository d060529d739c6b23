package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.SimpleDomainCallback
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import com.allelor.scaletickets.data.model.ListWrapper
import com.allelor.scaletickets.data.model.ProposedContract
import com.allelor.scaletickets.data.model.event.GetProposedContractsEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import javax.inject.Inject
import javax.inject.Singleton

/** The user's proposed contracts, signed and unsigned, posted as GetProposedContractsEvent. */
@Singleton
class EsignService @Inject constructor(private val appService: AppService) : BaseService() {

    fun getProposedContracts() {
        appService.getProposedContracts().enqueue(
            SimpleRetrofitCallback(object : SimpleDomainCallback<ListWrapper<ProposedContract>>() {
                override fun success(item: ListWrapper<ProposedContract>?) {
                    sendEvent(GetProposedContractsEvent(item?.items ?: emptyList()))
                }

                override fun failure(error: ApiError) {
                    sendEvent(GetProposedContractsEvent(error))
                }
            })
        )
    }
}
