/*
 * Asks the API for the custom entities and posts a GetCustomEntitiesEvent holding the response's
 * items, which are null when the body is missing, or the API error.
 */
package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.model.event.GetCustomEntitiesEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import javax.inject.Inject
import javax.inject.Singleton

/** The company's custom entities; results are posted as sticky events. */
@Singleton
class CustomEntityService @Inject constructor(private val appService: AppService) : BaseService() {

    fun getCustomEntities() {
        appService.getCustomEntities().postEvents({ GetCustomEntitiesEvent(it?.items) }, { GetCustomEntitiesEvent(it) })
    }
}
