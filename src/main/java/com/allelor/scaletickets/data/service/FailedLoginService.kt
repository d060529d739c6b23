/*
 * Posts a RequestContactEvent when the contact request completes: empty on success, holding the
 * API error on failure.
 */
package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.model.ConfigLocation
import com.allelor.scaletickets.data.model.event.RequestContactEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import javax.inject.Inject
import javax.inject.Singleton

/** Asks the company to contact someone who could not log in. */
@Singleton
class FailedLoginService @Inject constructor(private val appService: AppService) : BaseService() {

    fun requestContact(phone: String?, name: String, location: ConfigLocation, companyId: String?) {
        // Only the location's id is sent to the API; the phone and the company id may be null.
        appService.requestContact(phone, name, location.id, companyId)
            .postEvents({ RequestContactEvent() }, { RequestContactEvent(it) })
    }
}
