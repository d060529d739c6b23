package com.allelor.scaletickets.data.service

import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.SimpleDomainCallback
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import com.allelor.scaletickets.data.model.Companies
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
    private var getUserCall: Call<ItemWrapper<User>>? = null

    fun getUser() {
        getUserCall = appService.getUser().apply {
            enqueue(SimpleRetrofitCallback(object : SimpleDomainCallback<ItemWrapper<User>>() {
                override fun success(item: ItemWrapper<User>?) {
                    sendEvent(GetUserEvent(item?.item))
                }

                override fun failure(error: ApiError) {
                    sendEvent(GetUserEvent(error))
                }
            }))
        }
    }

    /** A canceled request posts nothing. */
    fun cancelGetUser() {
        getUserCall?.cancel()
    }

    fun getCompanies() {
        appService.getCompanies().enqueue(SimpleRetrofitCallback(object : SimpleDomainCallback<Companies>() {
            override fun success(item: Companies?) {
                sendEvent(GetCompaniesEvent(item))
            }

            override fun failure(error: ApiError) {
                sendEvent(GetCompaniesEvent(error))
            }
        }))
    }

    fun resetAllDevices() {
        appService.resetAllDevices().enqueue(SimpleRetrofitCallback(object : SimpleDomainCallback<Void>() {
            override fun success(item: Void?) {
                sendEvent(ResetAllDevicesEvent())
            }

            override fun failure(error: ApiError) {
                sendEvent(ResetAllDevicesEvent(error))
            }
        }))
    }
}
