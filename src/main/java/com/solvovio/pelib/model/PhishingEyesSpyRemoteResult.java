/*
 * Gson-mapped holder of an application's id, name and install date, with setters that store values
 * unchanged and leave any field the JSON omits as null.
 */
package com.solvovio.pelib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhishingEyesSpyRemoteResult implements Serializable {
    @SerializedName("appId")
    private String appId;

    @SerializedName("appName")
    private String appName;

    /**
     * Kept as raw String, so no date format is enforced or parsed here.
     */
    @SerializedName("installedDate")
    private String installedDate;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getInstalledDate() {
        return installedDate;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setInstalledDate(String installedDate) {
        this.installedDate = installedDate;
    }
}
