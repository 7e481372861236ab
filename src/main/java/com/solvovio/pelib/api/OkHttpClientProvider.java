/*
 * Builds an OkHttpClient with 10-second connect, read and write timeouts, retry on connection
 * failure and the given cache. The secure-request and authentication interceptors are always
 * added, followed by the signature and license-authentication interceptors when they are non-null.
 * The authenticator is set only when one is given.
 */
package com.solvovio.pelib.api;

import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientProvider {
    private static final int TIMEOUT_IN_SECS = 10;

    public static OkHttpClient create(Interceptor secureRequestInterceptor,
                               Interceptor authenticationInterceptor,
                               Interceptor signatureInterceptor,
                               Interceptor licenseAuthenticationInterceptor,
                               Authenticator authenticator,
                               HttpLoggingInterceptor loggingInterceptor,
                               Cache cache) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_IN_SECS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_IN_SECS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_IN_SECS, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(secureRequestInterceptor)
            .addInterceptor(authenticationInterceptor)
            .cache(cache);

        // Application interceptors run in the order added, so the signature interceptor sees the
        // request after the secure-request and authentication interceptors have changed it.
        if (signatureInterceptor != null) {
            httpClient.addInterceptor(signatureInterceptor);
        }

        if(licenseAuthenticationInterceptor != null){
            httpClient.addInterceptor(licenseAuthenticationInterceptor);
        }

        if (authenticator != null) {
            httpClient.authenticator(authenticator);
        }

        return  httpClient.build();
    }
}
