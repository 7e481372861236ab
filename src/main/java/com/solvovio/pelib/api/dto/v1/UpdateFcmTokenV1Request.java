/*
 * v1 envelope for the new_token request; callers assign the public data field directly because the
 * class declares no setter.
 */
package com.solvovio.pelib.api.dto.v1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.api.dto.JsonRequest;

public class UpdateFcmTokenV1Request extends JsonRequest {

    @Expose
    @SerializedName("data")
    public UpdateFcmTokenV1RequestData data;


    public UpdateFcmTokenV1Request() {
        this.setRequest("new_token");

    }
}
