package com.solvovio.pelib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields are filled only by deserialization; no setters exist, so both stay null until then.
 */
public class AppInfoMin implements Serializable {

    @SerializedName("appId")
    private String appId;
    @SerializedName("searchTerm")
    private String searchTerm;

    public AppInfoMin() {
    }

    @Override
    public String toString() {
        return "AppInfoMin{" +
                "appId='" + appId + '\'' +
                ", searchTerm='" + searchTerm + '\'' +
                '}';
    }
}
