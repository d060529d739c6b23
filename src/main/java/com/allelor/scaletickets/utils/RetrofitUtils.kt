package com.allelor.scaletickets.utils

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import java.util.concurrent.Executor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Hands answers to their callbacks on the main thread, as Retrofit does on a device (elsewhere, as under Robolectric,
 * it would call them on OkHttp's threads, where views cannot be touched).
 */
val MAIN_THREAD = Executor { Handler(Looper.getMainLooper()).post(it) }

/** A Retrofit for the base URL, or null in mock mode, where the caller uses its in-app mock API instead. */
fun getRetrofitOrNullIfMock(client: OkHttpClient, gson: Gson, baseUrl: String, isMock: Boolean): Retrofit? {
    if (isMock) {
        return null
    }
    return Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .callbackExecutor(MAIN_THREAD)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
