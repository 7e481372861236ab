/*
 * Lazily builds and caches the Retrofit client for license verification. It also offers
 * setLicense, which copies a verification result into the preference store. Its OkHttp stack keeps
 * the header, encryption, logging and cache steps but leaves the license-check and authenticator
 * slots null. As a result, a verify call never starts another verification and is never retried on
 * 401. LicenseInterceptorV2 uses this client and then calls setLicense, and both other API clients
 * obtain the same cached instance.
 */
package com.solvovio.pelib.api.v2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.solvovio.pelib.api.CacheProvider;
import com.solvovio.pelib.api.GsonProvider;
import com.solvovio.pelib.api.LoggingProvider;
import com.solvovio.pelib.api.OkHttpClientProvider;
import com.solvovio.pelib.api.RetrofitProvider;
import com.solvovio.pelib.api.dto.LicenseResponse;
import com.solvovio.pelib.common.PeLibPreferenceStore;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class LicenseServiceV2 {
    // Singleton instance
    private static volatile LicenseApiV2 INSTANCE = null;

    private static LicenseApiV2 createLicenseService(Context context, String baseUrl) {
        // The preference store and cache get the application context rather than the caller's
        // context.
        Context applicationContext = context.getApplicationContext();

        // Create Gson instance
        Gson gson = GsonProvider.getInstance();

        PeLibPreferenceStore dataStorage = PeLibPreferenceStore.getInstance(applicationContext);

        // Create OkHttpClient with interceptors
        OkHttpClient okHttpClient = OkHttpClientProvider.create(
                new RequestInterceptorV2(dataStorage),
                new SecureRequestInterceptorV2(gson),
                null,
                null,
                null,
                LoggingProvider.getInstance(),
                CacheProvider.getInstance(applicationContext)
        );

        // Create Retrofit instance
        Retrofit retrofit = RetrofitProvider.createRetrofit(baseUrl, gson, okHttpClient);

        return retrofit.create(LicenseApiV2.class);
    }

    // Get singleton instance
    public static LicenseApiV2 getInstance(Context context, String baseUrl) {
        if (INSTANCE == null) {
            synchronized (LicenseApiV2.class) {
                if (INSTANCE == null) {
                    // The first caller's baseUrl fixes the license endpoint for the life of the
                    // process.
                    INSTANCE = createLicenseService(context, baseUrl);
                }
            }
        }
        return INSTANCE;
    }

    // Set license response to preference store
    public static void setLicense(@NonNull PeLibPreferenceStore dataStorage, @NonNull LicenseResponse response) {
        if (!response.getApiAddress().isEmpty()) {
            dataStorage.setApiAddress(response.getApiAddress());
        }

        if (!response.getHomeAddress().isEmpty()) {
            dataStorage.setHomeApiAddress(response.getHomeAddress());
        }

        if (!response.getFirebaseProjectId().isEmpty()) {
            dataStorage.setFirebaseProjectId(response.getFirebaseProjectId());
        }

        if (!response.getFirebaseApiKey().isEmpty()) {
            dataStorage.setFirebaseApiKey(response.getFirebaseApiKey());
        }

        if (!response.getFirebaseApplicationId().isEmpty()) {
            dataStorage.setFirebaseApplicationId(response.getFirebaseApplicationId());
        }

        // The GCM sender id from the response is stored as the Firebase sender id.
        if (!response.getFirebaseGCMSenderId().isEmpty()) {
            dataStorage.setFirebaseSenderId(response.getFirebaseGCMSenderId());
        }

        if (!response.getFirebaseAppName().isEmpty()) {
            dataStorage.setFirebaseAppName(response.getFirebaseAppName());
        }
    }
}
