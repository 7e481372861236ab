/*
 * Gson-mapped pair of an app id and a collection type; with no getters or setters, its values are
 * visible only through toString.
 */
package com.solvovio.pelib.model;

import com.google.gson.annotations.SerializedName;

public class RemovedAppInstallLog {
    @SerializedName("appId")
    private String appId;

    @SerializedName("collectionType")
    private String collectionType;

    @Override
    public String toString() {
        return "RemovedAppInstallLog{" +
                "appId='" + appId + '\'' +
                ", collectionType='" + collectionType + '\'' +
                '}';
    }
}
