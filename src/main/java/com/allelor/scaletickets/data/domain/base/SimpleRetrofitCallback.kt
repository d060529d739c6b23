package com.allelor.scaletickets.data.domain.base

import android.os.Handler
import android.os.Looper
import com.allelor.module_commons.utils.validation.ValidationError
import com.allelor.scaletickets.data.utils.authcompat.AuthServiceCompat
import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Turns a Retrofit response into a domain outcome: 2xx is a success with the body, 422 a validation error, any other
 * status or a transport error a failure with the server's "message". A 401 means the access token is no longer
 * valid, so the session ends as expired. The outcome is handed on on the main thread, wherever Retrofit answers.
 */
class SimpleRetrofitCallback<T>(private val callback: DomainCallback<T>) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) = onMain { respond(response) }

    override fun onFailure(call: Call<T>, t: Throwable) = onMain { fail(call, t) }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }

    private fun respond(response: Response<T>) {
        if (response.isSuccessful) {
            callback.success(response.body())
            return
        }

        val body = response.errorBody()?.string()
        if (response.code() == 422) {
            callback.validationError(Gson().fromJson(body, ValidationError::class.java))
            return
        }

        if (response.code() == 401 && AuthServiceCompat.loggedIn) {
            AuthServiceCompat.logout(true)
        }

        val message = try {
            Gson().fromJson(body, JsonObject::class.java)?.get("message")?.asString
        } catch (e: RuntimeException) {
            null
        }
        callback.failure(ApiError(message ?: "${response.code()} ${response.message()}", response.code()))
    }

    private fun fail(call: Call<T>, t: Throwable) {
        if (call.isCanceled) {
            return
        }
        callback.failure(ApiError(t.message ?: t.javaClass.simpleName))
    }
}
