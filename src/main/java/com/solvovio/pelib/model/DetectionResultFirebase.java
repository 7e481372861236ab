package com.solvovio.pelib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Uses the same JSON keys as DetectionResultShort, but absent values default to "" and "none"
 * instead of null.
 */
public class DetectionResultFirebase {

    @Expose
    @SerializedName("appId")
    private String appId = "";
    @Expose
    @SerializedName("severity")
    private String severity = "none";

    public String getAppId() {
        return appId;
    }

    public String getSeverity() {
        return severity;
    }

    @Override
    public String toString() {
        return "DetectionResultFirebase{" +
                "appId='" + appId + '\'' +
                ", severity='" + severity + '\'' +
                '}';
    }
}
