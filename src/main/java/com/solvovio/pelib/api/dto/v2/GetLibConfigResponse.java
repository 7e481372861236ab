/*
 * Gson target for the library configuration: int flags plus two scheduling intervals in seconds,
 * each read from a JSON key whose name differs from the field.
 */
package com.solvovio.pelib.api.dto.v2;

import com.google.gson.annotations.SerializedName;

public class GetLibConfigResponse {

    /**
     * An int flag from enabledActive; when the key is missing from the JSON, the field stays at 0.
     */
    @SerializedName("enabledActive")
    private int active;


    @SerializedName("enabledDetectRemoteApp")
    private int RcDetectionEnabled;

    @SerializedName("enabledDetectSpyApp")
    private int spyAppDetectionEnabled;


    /**
     * Seconds from scheduleIntervalSeconds; no getter exposes this value or the long interval,
     * only toString prints them.
     */
    @SerializedName("scheduleIntervalSeconds")
    private int scheduleIntervalInSecs;

    @SerializedName("scheduleLongIntervalSeconds")
    private int scheduleLongIntervalInSecs;

    public int getActive() {
        return active;
    }


    /**
     * Returns the raw int from enabledDetectRemoteApp unchanged; no boolean conversion happens
     * here.
     */
    public int getRcDetectionEnabled() {
        return RcDetectionEnabled;
    }


    public int getSpyAppDetectionEnabled() {
        return spyAppDetectionEnabled;
    }


    @Override
    public String toString() {
        return "GetLibConfigResponse{" +
                "active=" + active +
                ", RcDetectionEnabled=" + RcDetectionEnabled +
                ", spyAppDetectionEnabled=" + spyAppDetectionEnabled +
                ", scheduleIntervalInSecs=" + scheduleIntervalInSecs +
                ", scheduleLongIntervalInSecs=" + scheduleLongIntervalInSecs +
                '}';
    }
}
