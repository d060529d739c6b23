/*
 * Runs the legacy login. sendCode asks the server to send a code, and verifyCode sends back the
 * login and code and stores the returned access token in the shared AccessToken preference. Each
 * call posts its own sticky event, with three possible outcomes: success, API error or validation
 * error.
 */
package com.allelor.scaletickets.data.service

import com.allelor.module_commons.annotations.auth.AccessToken
import com.allelor.module_commons.prefs.StringPreference
import com.allelor.module_commons.utils.validation.ValidationError
import com.allelor.scaletickets.data.domain.base.ApiError
import com.allelor.scaletickets.data.domain.base.DomainCallback
import com.allelor.scaletickets.data.domain.base.SimpleRetrofitCallback
import com.allelor.scaletickets.data.model.SendCode
import com.allelor.scaletickets.data.model.VerifyCode
import com.allelor.scaletickets.data.model.event.SendCodeEvent
import com.allelor.scaletickets.data.model.event.VerifyCodeEvent
import com.allelor.scaletickets.data.service.retrofit.AppService
import com.google.gson.JsonObject
import javax.inject.Inject
import javax.inject.Singleton

/** The legacy login: a code sent to the user's phone or e-mail, verified for the access token the API calls send. */
@Singleton
class OldAuthService @Inject constructor(
    private val appService: AppService,
    @AccessToken private val accessToken: StringPreference
) : BaseService() {

    fun sendCode(sendCode: SendCode) {
        // Because validationError is implemented here, a rejected request posts a SendCodeEvent
        // that carries the ValidationError instead of an ApiError. The body is Void, so success
        // carries nothing.
        appService.sendCode(sendCode).enqueue(SimpleRetrofitCallback(object : DomainCallback<Void> {
            override fun success(item: Void?) = sendEvent(SendCodeEvent())

            override fun failure(error: ApiError) = sendEvent(SendCodeEvent(error))

            override fun validationError(error: ValidationError) = sendEvent(SendCodeEvent(error))
        }))
    }

    fun verifyCode(verifyCode: VerifyCode) {
        appService.verifyCode(verifyCode).enqueue(SimpleRetrofitCallback(object : DomainCallback<JsonObject> {
            override fun success(item: JsonObject?) {
                // The token is read from the JSON body's access_token field. When the body or that
                // field is missing, null is stored and the success event is still posted.
                accessToken.set(item?.get("access_token")?.asString)
                sendEvent(VerifyCodeEvent())
            }

            override fun failure(error: ApiError) = sendEvent(VerifyCodeEvent(error))

            override fun validationError(error: ValidationError) = sendEvent(VerifyCodeEvent(error))
        }))
    }
}
