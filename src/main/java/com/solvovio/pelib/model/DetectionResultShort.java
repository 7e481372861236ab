package com.solvovio.pelib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There are no defaults, so a key absent from the JSON leaves its field null.
 */
public class DetectionResultShort {
    @Expose
    @SerializedName("appId")
    private String appId;
    @Expose
    @SerializedName("severity")
    private String severity;

    @Override
    public String toString() {
        return "DetectionResultShort{" +
                "appId='" + appId + '\'' +
                ", severity='" + severity + '\'' +
                '}';
    }
}
