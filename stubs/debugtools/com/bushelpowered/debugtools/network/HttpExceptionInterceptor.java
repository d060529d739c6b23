/*
 * Stand-in for the debugtools library (com.bushelpowered.debugtools): not served by any registry; written from the
 * app's calls. Logs a request that fails in transport as an error, then lets the failure go on to the caller.
 */
package com.bushelpowered.debugtools.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpExceptionInterceptor implements Interceptor {
    private static final String TAG = "HttpException";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            Log.e(TAG, request.method() + " " + request.url() + " failed", e);
            throw e;
        }
    }
}
