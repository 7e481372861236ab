package com.solvovio.pelib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Representation of apps that have been installed.
 */
public class AppInstallLog implements Serializable {

    /**
     * Every field starts as "" or 0, so keys the caller never set serialize as "" or 0 rather than
     * null.
     */
    @SerializedName("appId")
    private String appId = "";
    @SerializedName("appName")
    private String appName = "";
    @SerializedName("signature")
    private String signature = "";
    @SerializedName("installedSource")
    private String installedSource = "";
    @SerializedName("permissions")
    private String permissions = "";
    /**
     * appIcon can be written but has no getter to read it back.
     */
    @SerializedName("appIcon")
    private String appIcon = "";
    @SerializedName("versionCode")
    private int versionCode = 0;
    @SerializedName("versionName")
    private String versionName = "";
    @SerializedName("collectionType")
    private String collectionType = "";

    @SerializedName("installedAt")
    private long installedAt = 0L;
    @SerializedName("lastUpdateTime")
    private long lastUpdateTime = 0L;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getCollectionType() {
        return collectionType;
    }

    /**
     * Boxes the primitive field, so this never returns null; a time never set reads as 0. The same
     * holds for getLastUpdateTime and getVersionCode.
     */
    public Long getInstalledAt() {
        return installedAt;
    }

    public String getInstalledSource() {
        return installedSource;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getPermissions() {
        return permissions;
    }

    public String getSignature() {
        return signature;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public void setInstalledSource(String installedSource) {
        this.installedSource = installedSource;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Must not be null: the value is unboxed into a primitive field, and null throws
     * NullPointerException. The same rule applies to setLastUpdateTime and setVersionCode.
     */
    public void setInstalledAt(Long aLong) {
        installedAt = aLong;
    }

    public void setLastUpdateTime(Long aLong) {
        lastUpdateTime = aLong;
    }

    public void setVersionCode(Integer integer) {
        versionCode = integer;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    @Override
    public String toString() {
        return "AppInstallLog{" +
                "appId='" + appId + '\'' +
                ", installedSource=" + installedSource + "'" +
                ", installedAt=" + installedAt +
                ", lastUpdateTime=" + lastUpdateTime +
                '}';
    }
}
