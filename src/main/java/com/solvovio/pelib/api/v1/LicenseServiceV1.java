package com.solvovio.pelib.api.v1;

import android.content.Context;

import com.google.gson.Gson;
import com.solvovio.pelib.api.CacheProvider;
import com.solvovio.pelib.api.GsonProvider;
import com.solvovio.pelib.api.LoggingProvider;
import com.solvovio.pelib.api.OkHttpClientProvider;
import com.solvovio.pelib.api.RetrofitProvider;
import com.solvovio.pelib.api.v2.RequestInterceptorV2;
import com.solvovio.pelib.api.v2.SecureRequestInterceptorV2;
import com.solvovio.pelib.common.PeLibPreferenceStore;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the one LicenseApiV1 client, with the same interceptors as LicenseServiceV2.
 */
public class LicenseServiceV1 {
    private static volatile LicenseApiV1 INSTANCE = null;

    private static LicenseApiV1 createLicenseService(Context context, String baseUrl) {
        Context applicationContext = context.getApplicationContext();
        Gson gson = GsonProvider.getInstance();
        PeLibPreferenceStore dataStorage = PeLibPreferenceStore.getInstance(applicationContext);
        OkHttpClient okHttpClient = OkHttpClientProvider.create(
                new RequestInterceptorV2(dataStorage),
                new SecureRequestInterceptorV2(gson),
                null,
                null,
                null,
                LoggingProvider.getInstance(),
                CacheProvider.getInstance(applicationContext)
        );
        Retrofit retrofit = RetrofitProvider.createRetrofit(baseUrl, gson, okHttpClient);
        return retrofit.create(LicenseApiV1.class);
    }

    public static LicenseApiV1 getInstance(Context context, String baseUrl) {
        if (INSTANCE == null) {
            synchronized (LicenseApiV1.class) {
                if (INSTANCE == null) {
                    INSTANCE = createLicenseService(context, baseUrl);
                }
            }
        }
        return INSTANCE;
    }
}
