package com.solvovio.pelib.api.v1;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.solvovio.pelib.PeLibraryMain;
import com.solvovio.pelib.api.CacheProvider;
import com.solvovio.pelib.api.GsonProvider;
import com.solvovio.pelib.api.LicenseBaseUrlProvider;
import com.solvovio.pelib.api.LoggingProvider;
import com.solvovio.pelib.api.OkHttpClientProvider;
import com.solvovio.pelib.api.RetrofitProvider;
import com.solvovio.pelib.api.v2.AuthInterceptorV2;
import com.solvovio.pelib.api.v2.LicenseInterceptorV2;
import com.solvovio.pelib.api.v2.LicenseServiceV2;
import com.solvovio.pelib.api.v2.RequestInterceptorV2;
import com.solvovio.pelib.api.v2.SecureRequestInterceptorV2;
import com.solvovio.pelib.common.PeLibPreferenceStore;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the one CollectorApiV1 client, with the same interceptors as the v2 clients.
 */
public class CollectorApiV1Service {
    private static volatile CollectorApiV1 INSTANCE = null;

    private static CollectorApiV1 createApiService(Context context, String baseUrl) {
        Context applicationContext = context.getApplicationContext();
        Gson gson = GsonProvider.getInstance();
        PeLibPreferenceStore dataStorage = PeLibPreferenceStore.getInstance(applicationContext);
        FirebaseAuth firebaseAuth = PeLibraryMain.getFirebaseAuth(context);
        OkHttpClient okHttpClient = OkHttpClientProvider.create(
                new RequestInterceptorV2(dataStorage),
                new SecureRequestInterceptorV2(gson),
                new LicenseInterceptorV2(LicenseServiceV2.getInstance(context, LicenseBaseUrlProvider.getBaseUrl()), dataStorage),
                null,
                new AuthInterceptorV2(dataStorage, firebaseAuth),
                LoggingProvider.getInstance(),
                CacheProvider.getInstance(applicationContext)
        );
        Retrofit retrofit = RetrofitProvider.createRetrofit(baseUrl, gson, okHttpClient);
        return retrofit.create(CollectorApiV1.class);
    }

    public static CollectorApiV1 getInstance(Context context, String baseUrl) {
        if (INSTANCE == null) {
            synchronized (CollectorApiV1.class) {
                if (INSTANCE == null) {
                    INSTANCE = createApiService(context, baseUrl);
                }
            }
        }
        return INSTANCE;
    }
}
