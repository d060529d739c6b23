/*
 * Stand-in for the app maker's http_logging library: not served by any registry; written from the app's calls.
 * Logs each call: the request line, headers and body, then the response's status line, headers and body. Bodies
 * are logged when they are text (text/*, JSON, XML, form data); other bodies by their size only.
 */
package com.allelor.http_logging.data;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    /** How much of each call is logged; FULL is the request and response lines, headers and bodies. */
    public enum Level {
        FULL
    }

    public interface Logger {
        void log(String message);
    }

    private final Level level;
    private final Logger logger;

    public LoggingInterceptor(Level level, Logger logger) {
        this.level = level;
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log("--> " + request.method() + " " + request.url());
        logHeaders(request.headers());
        RequestBody body = request.body();
        if (body != null) {
            if (body.contentType() != null) logger.log("Content-Type: " + body.contentType());
            if (isText(body.contentType())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                logger.log(buffer.readString(charset(body.contentType())));
            }
            logger.log("--> END " + request.method() + " (" + body.contentLength() + "-byte body)");
        } else {
            logger.log("--> END " + request.method());
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1_000_000;
        logger.log("<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)");
        logHeaders(response.headers());
        ResponseBody responseBody = response.body();
        if (responseBody != null && isText(responseBody.contentType())) {
            logger.log(response.peekBody(Long.MAX_VALUE).string());
        }
        logger.log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) return false;
        String subtype = type.subtype();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.equals("x-www-form-urlencoded");
    }

    private static Charset charset(MediaType type) {
        Charset charset = type.charset();
        return charset != null ? charset : StandardCharsets.UTF_8;
    }
}
