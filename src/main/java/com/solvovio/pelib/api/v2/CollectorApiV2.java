/*
 * Retrofit definition of the collector endpoints. Each call is a POST under
 * /api/v2/partners/{partnerCode}, where partnerCode fills the path segment. Calls whose caller
 * needs no response data return Completable. The app-change and heartbeat calls instead return a
 * Retrofit Call, so the caller decides whether to run them synchronously or enqueue them. Login
 * returns a Single carrying the parsed LoginResponse.
 */
package com.solvovio.pelib.api.v2;

import com.google.gson.JsonElement;
import com.solvovio.pelib.api.dto.LoginResponse;
import com.solvovio.pelib.api.dto.v2.AddWhitelistAppRequest;
import com.solvovio.pelib.api.dto.v2.LoginRequest;
import com.solvovio.pelib.api.dto.v2.SendAppChangeRequest;
import com.solvovio.pelib.api.dto.v2.SendHeartBeatRequest;
import com.solvovio.pelib.api.dto.v2.UpdateFcmTokenV2Request;
import com.solvovio.pelib.api.dto.v2.UpdatePartnerTokenRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CollectorApiV2 {
    /**
     * The leading slash makes Retrofit resolve these paths against the host root, so any path in
     * the base URL is replaced, not extended.
     */
    String BASE_URL = "/api/v2";

    /**
     * Single emits the parsed LoginResponse or an error; a non-2xx status arrives as an
     * HttpException in the error path.
     */
    @POST(BASE_URL + "/partners/{partnerCode}/user/join")
    Single<LoginResponse> login(
            @Path("partnerCode") String partnerCode,
            @Body LoginRequest loginRequest
    );

    @POST(BASE_URL + "/partners/{partnerCode}/user/partner-token")
    Completable updatePartnerToken(
            @Path("partnerCode") String partnerCode,
            @Body UpdatePartnerTokenRequest request
    );

    @POST(BASE_URL + "/partners/{partnerCode}/event/collect-app")
    Call<Completable> sendAppChanges(
            @Path("partnerCode") String  partnerCode,
            @Body SendAppChangeRequest request
    );

    /**
     * The report is posted as whatever JSON shape the caller builds, with no fixed DTO.
     */
    @POST(BASE_URL + "/partners/{partnerCode}/event/overlay-detection")
    Completable reportOverlayDetection(
            @Path("partnerCode") String  partnerCode,
            @Body JsonElement report
    );

    @POST(BASE_URL + "/partners/{partnerCode}/user/heart-beat")
    Call<Completable> sendHeartBeat(
            @Path("partnerCode") String  partnerCode,
            @Body SendHeartBeatRequest request
    );

    @POST(BASE_URL + "/partners/{partnerCode}/user/fcm-token")
    Completable updateFcmToken(
            @Path("partnerCode") String  partnerCode,
            @Body UpdateFcmTokenV2Request request
    );

    /**
     * Posts to the except-list path; the request DTO defines which app is added.
     */
    @POST(BASE_URL + "/partners/{partnerCode}/user/except-list")
    Completable addWhitelistApp(
            @Path("partnerCode") String  partnerCode,
            @Body AddWhitelistAppRequest request
    );
}
