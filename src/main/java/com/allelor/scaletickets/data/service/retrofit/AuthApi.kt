package com.allelor.scaletickets.data.service.retrofit

/** The identity server's API, at AppAuthData.slug. */
interface AuthApi
