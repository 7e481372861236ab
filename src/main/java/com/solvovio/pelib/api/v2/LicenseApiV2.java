/*
 * Retrofit definition of the single license verification call, which LicenseInterceptorV2 runs
 * synchronously before other requests.
 */
package com.solvovio.pelib.api.v2;

import com.solvovio.pelib.api.dto.LicenseResponse;
import com.solvovio.pelib.api.dto.v2.LicenseRequestV2;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LicenseApiV2 {
    String API_VERSION = "/api/v2";

    @POST(API_VERSION + "/verify")
    Call<LicenseResponse> verifyLicense(@Body LicenseRequestV2 request);
}
