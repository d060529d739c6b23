package com.allelor.scaletickets.utils

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A Retrofit for the base URL, or null in mock mode, where the caller uses its in-app mock API instead. */
fun getRetrofitOrNullIfMock(client: OkHttpClient, gson: Gson, baseUrl: String, isMock: Boolean): Retrofit? =
    if (isMock) null else buildRetrofit(client, gson, baseUrl)

/** A Retrofit for the base URL with the app's client and Gson; answers reach the main thread through SimpleRetrofitCallback. */
fun buildRetrofit(client: OkHttpClient, gson: Gson, baseUrl: String): Retrofit =
    Retrofit.Builder()
        .client(client)
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
