package com.solvovio.pelib.api.dto.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendHeartBeatRequest {

    /**
     * "open" or "schedule", as SpyAppDetector.collectionTypeToReq gives it.
     */
    @Expose
    @SerializedName("collectionType")
    private String collectionType;

    public SendHeartBeatRequest(String collectionType) {
        this.collectionType = collectionType;
    }

    @Override
    public String toString() {
        return "SendHeartBeatRequest{" +
                "collectionType=" + collectionType +
                '}';
    }
}
