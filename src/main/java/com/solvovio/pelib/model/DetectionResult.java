package com.solvovio.pelib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Equality uses only appId and severity. Two results for the same app and severity are equal even
 * when path, times, digest or permissions differ.
 */
public class DetectionResult {

    /**
     * The app id is sent under the JSON key "name", not "appId".
     */
    @Expose
    @SerializedName("name")
    private String appId = "";
    @Expose
    @SerializedName("appName")
    private String appName = "";
    @Expose
    @SerializedName("path")
    private String path = "";
    /**
     * Status defaults to "installed" and severity to "none". The Builder never sets status or
     * path, so those keep their defaults unless a setter changes them.
     */
    @Expose
    @SerializedName("status")
    private String status = "installed";
    @Expose
    @SerializedName("updatedTime")
    private long updatedTime = 0L;
    @Expose
    @SerializedName("installedTime")
    private long installedTime = 0L;
    @Expose
    @SerializedName("digest")
    private String digest = "";
    @Expose
    @SerializedName("severity")
    private String severity = "none";
    @Expose
    @SerializedName("permissions")
    private List<String> permissions = new ArrayList<>();


    //----------------------------getter-----------------------------------------

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getDigest() {
        return digest;
    }

    public long getInstalledTime() {
        return installedTime;
    }

    public String getPath() {
        return path;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getSeverity() {
        return severity;
    }

    public String getStatus() {
        return status;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    //------------------------setter--------------------------------------------

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String name) {
        appName = name;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setInstalledTime(long installedTime) {
        this.installedTime = installedTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    @Override
    public String toString() {
        return "DetectionResult{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", path='" + path + '\'' +
                ", status='" + status + '\'' +
                ", updatedTime=" + updatedTime +
                ", installedTime=" + installedTime +
                ", digest='" + digest + '\'' +
                ", severity='" + severity + '\'' +
                '}';
    }

    //----------------override methods to compare objects-----------------------------

    @Override
    public int hashCode() {
        // Keep this in step with equals: both use only appId and severity.
        return Objects.hash(getAppId(), getSeverity());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DetectionResult)) return false;
        DetectionResult result = (DetectionResult) o;
        return Objects.equals(getAppId(), result.getAppId())
                && Objects.equals(getSeverity(), result.getSeverity());
    }

    /**
     * builder pattern usage
     */
    public static class Builder {

        /**
         * build() hands out this same instance, so calling with* after build changes the object
         * already returned.
         */
        private final DetectionResult result;

        public Builder() {
            result = new DetectionResult();
        }

        public Builder withAppName(String appName) {
            result.setAppName(appName);
            return this;
        }

        public Builder withAppId(String appId) {
            result.setAppId(appId);
            return this;
        }

        public Builder withUpdatedTime(long updatedTime) {
            result.setUpdatedTime(updatedTime);
            return this;
        }

        public Builder withInstalledTime(long installedTime) {
            result.setInstalledTime(installedTime);
            return this;
        }

        /**
         * Takes a raw List and passes it on unchecked. A non-String element shows up only when the
         * permissions are read as strings.
         */
        public Builder withPermissions(List permissions) {
            result.setPermissions(permissions);
            return this;
        }

        public Builder withDigest(String digest) {
            result.setDigest(digest);
            return this;
        }

        public Builder withSeverity(String severity) {
            result.setSeverity(severity);
            return this;
        }


        public DetectionResult build() {
            return result;
        }

    }
}
