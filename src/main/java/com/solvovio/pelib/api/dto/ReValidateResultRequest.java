/*
 * Wraps ValidateDetectedAppRequest entries under "maliciousApps"; nothing here assigns the list,
 * so toString prints null unless Gson filled it.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.api.dto.v2.ValidateDetectedAppRequest;

import java.util.List;

public class ReValidateResultRequest {
    @Expose
    @SerializedName("maliciousApps")
    private List<ValidateDetectedAppRequest> results;

    @Override
    public String toString() {
        return "ReValidateResultRequest{" +
                "results=" + results +
                '}';
    }
}
