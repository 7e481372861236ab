/*
 * Result that pairs an app id with its severity, both set in the constructor and written under the
 * keys appId and severity.
 */
package com.solvovio.pelib.api.dto.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateDetectedAppResponse {

    public ValidateDetectedAppResponse(String appId, String severity) {
        this.appId = appId;
        this.severity = severity;
    }

    @Expose
    @SerializedName("appId")
    private String appId;

    @Expose
    @SerializedName("severity")
    private String severity;

    @Override
    public String toString() {
        // Quotes both values, so a null prints as 'null'.
        return "ValidateDetectedAppResponse{" +
                "appId='" + appId + '\'' +
                ", severity='" + severity + '\'' +
                '}';
    }
}
