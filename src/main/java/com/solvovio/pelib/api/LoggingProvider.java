/*
 * Lazily builds one shared OkHttp logging interceptor that sends each line to MyLog.d.
 */
package com.solvovio.pelib.api;

import com.solvovio.pelib.common.MyLog;

import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingProvider {
    private static volatile HttpLoggingInterceptor INSTANCE;

    public static HttpLoggingInterceptor getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpLoggingInterceptor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpLoggingInterceptor(MyLog::d);
                    // At BODY level, headers and full request and response bodies are logged.
                    INSTANCE.setLevel(HttpLoggingInterceptor.Level.BODY);
                }
            }
        }

        return INSTANCE;
    }
}
