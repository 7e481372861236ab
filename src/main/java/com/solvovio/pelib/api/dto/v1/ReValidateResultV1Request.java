/*
 * v1 envelope for the revalidate request, holding a ReValidateResultRequestData under data; the
 * constructor sets only the request name.
 */
package com.solvovio.pelib.api.dto.v1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.api.dto.JsonRequest;
import com.solvovio.pelib.api.dto.ReValidateResultRequestData;

public class ReValidateResultV1Request extends JsonRequest {

    @Expose
    @SerializedName("data")
    private ReValidateResultRequestData data;

    public ReValidateResultV1Request() {
        this.setRequest("revalidate");
    }
}
