package com.solvovio.pelib.api.v2;

import androidx.annotation.NonNull;

import com.solvovio.pelib.common.PeLibPreferenceStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored client credentials to every request: the secret id, the Firebase uid and the Firebase token, the
 * headers that AuthInterceptorV2 renews on a 401. A value that is not stored yet is left out.
 */
public class RequestInterceptorV2 implements Interceptor {
    private final PeLibPreferenceStore dataStorage;

    public RequestInterceptorV2(PeLibPreferenceStore dataStorage) {
        this.dataStorage = dataStorage;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        addHeader(builder, "X-Client-SecretId", dataStorage.getSecretId());
        addHeader(builder, "X-Client-Fuid", dataStorage.getFirebaseUid());
        addHeader(builder, "Authorization", dataStorage.getFirebaseToken());
        return chain.proceed(builder.build());
    }

    private static void addHeader(Request.Builder builder, String name, String value) {
        if (value != null && !value.isEmpty()) {
            builder.header(name, value);
        }
    }
}
