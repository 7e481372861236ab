/*
 * Blocks each outgoing request until the license has been verified, whenever the stored API
 * addresses are missing or contain the ".testgru" marker. Verification calls the license client
 * synchronously with the stored license and group code. A successful result is written to the
 * preference store through LicenseServiceV2.setLicense; once both addresses are non-empty and free
 * of the marker, later requests skip the check. Any failure throws IOException, so the original
 * request is never sent.
 */
package com.solvovio.pelib.api.v2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvovio.pelib.api.dto.LicenseResponse;
import com.solvovio.pelib.api.dto.v2.LicenseRequestV2;
import com.solvovio.pelib.common.MyLog;
import com.solvovio.pelib.common.PeLibPreferenceStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LicenseInterceptorV2 implements Interceptor {
    @NonNull
    private final LicenseApiV2 licenseApi;
    @NonNull
    private final PeLibPreferenceStore dataStorage;

    public LicenseInterceptorV2(@NonNull LicenseApiV2 licenseApi,
                              @NonNull PeLibPreferenceStore dataStorage) {
        this.licenseApi = licenseApi;
        this.dataStorage = dataStorage;
    }

    /**
     * True when either address is empty or either contains ".testgru". For example, apiAddress ""
     * gives true before the home address is even considered; two non-empty addresses without the
     * marker give false.
     */
    private boolean needVerify() {
        String homeApiAddress = dataStorage.getHomeApiAddress();
        String apiAddress = dataStorage.getApiAddress();

        return apiAddress.isEmpty()
                || homeApiAddress.isEmpty()
                || homeApiAddress.contains(".testgru")
                || apiAddress.contains(".testgru");
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        @NonNull Request request = chain.request();

        // Check if verify is needed
        if (!request.url().encodedPath().contains("verify") && needVerify()) {
            // Create verification request
            LicenseRequestV2 verifyRequest = new LicenseRequestV2(
                    dataStorage.getLicense(),
                    dataStorage.getGroupCodeLicense()
            );

            // Log request info
            MyLog.d("License Request: " + verifyRequest);

            // Execute request synchronously
            @NonNull retrofit2.Response<LicenseResponse> response = licenseApi.verifyLicense(verifyRequest).execute();

            // Handle response
            if (response.isSuccessful()) {
                @Nullable LicenseResponse verifyResponse = response.body();

                // Check response body
                if (verifyResponse == null) {
                    throw new IOException("License verification failed");
                }

                // Log response info
                MyLog.d("License Response: " + verifyResponse);

                // Check validity
                if (verifyResponse.getValidity() == 0) {
                    throw new IOException("License verification failed");
                }

                // Update license info
                LicenseServiceV2.setLicense(dataStorage, verifyResponse);
            } else {
                throw new IOException("License verification failed");
            }
        } else {
            MyLog.d("Skip checking license");
        }

        // Proceed with request
        return chain.proceed(request);
    }
}
