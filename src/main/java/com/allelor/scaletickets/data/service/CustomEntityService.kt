package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.SimpleDomainCallback
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import com.allelor.scaletickets.data.model.CustomEntity
import com.allelor.scaletickets.data.model.ListWrapper
import com.allelor.scaletickets.data.model.event.GetCustomEntitiesEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import javax.inject.Inject
import javax.inject.Singleton

/** The company's custom entities; results are posted as sticky events. */
@Singleton
class CustomEntityService @Inject constructor(private val appService: AppService) : BaseService() {

    fun getCustomEntities() {
        appService.getCustomEntities().enqueue(SimpleRetrofitCallback(object : SimpleDomainCallback<ListWrapper<CustomEntity>>() {
            override fun success(item: ListWrapper<CustomEntity>?) {
                sendEvent(GetCustomEntitiesEvent(item?.items))
            }

            override fun failure(error: ApiError) {
                sendEvent(GetCustomEntitiesEvent(error))
            }
        }))
    }
}
