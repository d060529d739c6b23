/*
 * Starts the user, company and device-reset requests on the app's API and hands each one to
 * BaseService.postEvents. Only the user request is remembered, so it is the only one that can be
 * canceled.
 */
package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.model.ItemWrapper
import com.allelor.scaletickets.data.model.User
import com.allelor.scaletickets.data.model.event.GetCompaniesEvent
import com.allelor.scaletickets.data.model.event.GetUserEvent
import com.allelor.scaletickets.data.model.event.ResetAllDevicesEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Call

/** The user, the companies and device sessions; results are posted as sticky events. */
@Singleton
class UserService @Inject constructor(private val appService: AppService) : BaseService() {
    /**
     * Holds the latest getUser call; a second getUser replaces it, so cancelGetUser reaches only
     * the newest one.
     */
    private var getUserCall: Call<ItemWrapper<User>>? = null

    fun getUser() {
        // apply keeps the Call itself, not postEvents' result, as the handle that cancelGetUser
        // uses.
        getUserCall = appService.getUser().apply { postEvents({ GetUserEvent(it?.item) }, { GetUserEvent(it) }) }
    }

    /** A canceled request posts nothing. */
    fun cancelGetUser() {
        getUserCall?.cancel()
    }

    fun getCompanies() {
        appService.getCompanies().postEvents({ GetCompaniesEvent(it) }, { GetCompaniesEvent(it) })
    }

    fun resetAllDevices() {
        // The reset answers with no body, so success builds an event with no arguments.
        appService.resetAllDevices().postEvents({ ResetAllDevicesEvent() }, { ResetAllDevicesEvent(it) })
    }
}
