/*
 * Retrofit definition of the main library endpoints, all POSTs under /api/v2 with a partnerCode
 * path segment. The library-config and config-sync calls sit under /public/ and emit one parsed
 * response as a Single. Revalidation sits under /private-master/ and returns an Observable.
 */
package com.solvovio.pelib.api.v2;

import com.solvovio.pelib.api.dto.ReValidateResultRequest;
import com.solvovio.pelib.api.dto.SyncConfigResponse;
import com.solvovio.pelib.api.dto.ReValidateResultResponse;
import com.solvovio.pelib.api.dto.v2.GetLibConfigRequestV2;
import com.solvovio.pelib.api.dto.v2.GetLibConfigResponse;
import com.solvovio.pelib.api.dto.v2.SyncConfigRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PeLibApiV2 {
    String API_VERSION = "/api/v2";

    /**
     * Single emits one GetLibConfigResponse or an error; a non-2xx status arrives as an
     * HttpException.
     */
    @POST(API_VERSION + "/public/partners/{partnerCode}/app")
    Single<GetLibConfigResponse> getLibConfig(
            @Path("partnerCode") String partnerCode,
            @Body GetLibConfigRequestV2 request
    );

    @POST(API_VERSION + "/public/partners/{partnerCode}/app-config")
    Single<SyncConfigResponse> syncConfig(
            @Path("partnerCode") String partnerCode,
            @Body SyncConfigRequest request
    );

    /**
     * Revalidate results
     */
    @POST(API_VERSION + "/private-master/{partnerCode}/recheck")
    Observable<ReValidateResultResponse> revalidateResult(
            @Path("partnerCode") String partnerCode,
            @Body ReValidateResultRequest request
    );
}
