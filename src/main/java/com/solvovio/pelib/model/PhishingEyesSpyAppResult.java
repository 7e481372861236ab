package com.solvovio.pelib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A detected spy app as the host app gets it: installedDate as 14 digits, year through seconds.
 */
public class PhishingEyesSpyAppResult implements Serializable {
    @SerializedName("appId")
    private String appId;

    @SerializedName("appName")
    private String appName;

    @SerializedName("installedDate")
    private String installedDate;

    @SerializedName("ruleName")
    private String ruleName;

    @SerializedName("severity")
    private String severity;

    public String getAppId() {
        return appId;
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

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }
}
