/*
 * Lazily builds and caches one Retrofit client for the PeLibApiV2 endpoints. Its OkHttp stack
 * combines a header interceptor, the payload encryption interceptor, a license check that calls
 * the separate license client, the 401 authenticator backed by Firebase, logging and a cache. The
 * same preference store instance is handed to the header, license and auth steps, so values one
 * step writes, such as license addresses or refreshed tokens, are read by the others.
 */
package com.solvovio.pelib.api.v2;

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
import com.solvovio.pelib.common.MyLog;
import com.solvovio.pelib.common.PeLibPreferenceStore;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class ApiV2Service {
    private static final int TIMEOUT_IN_SECS = 10;

    // Singleton instance
    private static volatile PeLibApiV2 INSTANCE = null;

    /**
     * Runs once per process, under the lock in getInstance; each call builds a complete new OkHttp
     * and Retrofit stack.
     */
    private static PeLibApiV2 createApiService(Context context, String baseUrl) {
        Context applicationContext = context.getApplicationContext();

        // Create Gson instance
        Gson gson = GsonProvider.getInstance();

        PeLibPreferenceStore dataStorage = PeLibPreferenceStore.getInstance(applicationContext);
        // May be null; AuthInterceptorV2 then declines every 401 retry instead of failing, so
        // requests still go out without token refresh.
        FirebaseAuth firebaseAuth = PeLibraryMain.getFirebaseAuth(context);
        MyLog.d("ApiV2Service -> createApiService() firebaseAuth: "+(firebaseAuth != null ? firebaseAuth : "NULL"));
        // Create OkHttpClient with interceptors
        OkHttpClient okHttpClient = OkHttpClientProvider.create(
            new RequestInterceptorV2(dataStorage),
            new SecureRequestInterceptorV2(gson),
            new LicenseInterceptorV2(LicenseServiceV2.getInstance(context, LicenseBaseUrlProvider.getBaseUrl()), dataStorage),
            null,
            new AuthInterceptorV2(dataStorage, firebaseAuth),
            LoggingProvider.getInstance(),
            CacheProvider.getInstance(applicationContext)
        );

        // Create Retrofit instance
        Retrofit retrofit = RetrofitProvider.createRetrofit(baseUrl, gson, okHttpClient);

        return retrofit.create(PeLibApiV2.class);
    }

    // Get singleton instance
    public static PeLibApiV2 getInstance(Context context, String baseUrl) {
        if (INSTANCE == null) {
            synchronized (PeLibApiV2.class) {
                if (INSTANCE == null) {
                    // Only the first caller's context and baseUrl are used; a later call with a
                    // different baseUrl still gets the client built for the first one.
                    INSTANCE = createApiService(context, baseUrl);
                }
            }
        }
        return INSTANCE;
    }
}
