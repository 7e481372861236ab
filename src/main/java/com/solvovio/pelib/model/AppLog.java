/*
 * Mutable record of one application's log entry: identity, name, signature, install source,
 * permissions, version, and install, update and removal times. Every field starts at a non-null
 * default, so a fresh instance prints and compares without null checks. Identity for equals and
 * hashCode is appId alone, so two logs of the same app with different versions or times count as
 * equal and collapse into one entry in a HashSet or as HashMap keys.
 */
package com.solvovio.pelib.model;

import java.util.Objects;

public class AppLog {
    private String appId = "";
    /**
     * updateAt and removedAt start at -1 while installedAt starts at 0, so a test for an untouched
     * value must compare against the matching starting value.
     */
    private long updateAt = -1;
    private long removedAt = -1;
    private String appName = "";
    private String signature = "";
    private String installedSource = "";
    private String permissions = "";
    private int versionCode = 0;
    private String versionName = "";
    private String collectionType = "";
    private long installedAt = 0;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public long getInstalledAt() {
        return installedAt;
    }

    public String getInstalledSource() {
        return installedSource;
    }

    public String getPermissions() {
        return permissions;
    }

    public long getRemovedAt() {
        return removedAt;
    }

    public String getSignature() {
        return signature;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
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

    public void setInstalledAt(long installedAt) {
        this.installedAt = installedAt;
    }

    public void setRemovedAt(long removedAt) {
        this.removedAt = removedAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    /**
     * Takes a boxed Integer and unboxes it into the int field, so passing null throws
     * NullPointerException.
     */
    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppLog)) return false;
        AppLog appLog = (AppLog) o;
        // Only appId is compared; Objects.equals treats two null ids as equal, and hashCode must
        // stay on this same single field to keep equal objects hashing alike.
        return Objects.equals(getAppId(), appLog.getAppId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getAppId());
    }

    @Override
    public String toString() {
        // Ends every field with a newline, so the result spans one line per field.
        return "AppLog{" +
                "appId='" + appId + "\n" +
                ", updateAt=" + updateAt + "\n" +
                ", removedAt=" + removedAt + "\n" +
                ", appName='" + appName + "\n" +
                ", signature='" + signature + "\n" +
                ", installedSource='" + installedSource + "\n" +
                ", permissions='" + permissions + "\n" +
                ", versionCode=" + versionCode + "\n" +
                ", versionName='" + versionName + "\n" +
                ", collectionType='" + collectionType + "\n" +
                ", installedAt=" + installedAt + "\n" +
                '}';
    }
}
