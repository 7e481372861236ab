package com.solvovio.pelib.api.v1;

import com.solvovio.pelib.api.dto.UpdateUserRequest;

import io.reactivex.rxjava3.core.Completable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The v1 collector API (the address getApiAddress gives): user-device requests, as ApiRequestService sends them.
 */
public interface CollectorApiV1 {
    String API_VERSION = "v1";

    @POST(API_VERSION + "/user-device/{partnerCode}")
    Completable updateUser(
            @Path("partnerCode") String partnerCode,
            @Body UpdateUserRequest request
    );
}
