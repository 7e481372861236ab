/*
 * Gson-mapped record of an application tied to a rule: its id and name, install and exception
 * dates, a byte type code, and the rule's id, name and severity. Dates are kept as raw strings, so
 * no parsing or time-zone handling happens here. All values pass through getters and setters
 * unchanged, and fields missing from the JSON stay null.
 */
package com.solvovio.pelib.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhishingEyesExceptApp implements Serializable {
    @SerializedName("appId")
    private String appId;

    @SerializedName("appName")
    private String appName;

    /**
     * A String here, unlike the long install date in the result class, so converting between the
     * two is left to callers.
     */
    @SerializedName("installedDate")
    private String installedDate;

    @SerializedName("exceptDate")
    private String exceptDate;

    /**
     * Boxed Byte, so it stays null when the JSON omits the key.
     */
    @SerializedName("type")
    private Byte type;

    @SerializedName("ruleId")
    private String ruleId;

    @SerializedName("ruleName")
    private String ruleName;

    @SerializedName("severity")
    private String severity;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getExceptDate() {
        return exceptDate;
    }

    public String getInstalledDate() {
        return installedDate;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getSeverity() {
        return severity;
    }

    /**
     * Unboxing the returned Byte into a byte throws NullPointerException when the type was never
     * set.
     */
    public Byte getType() {
        return type;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setExceptDate(String exceptDate) {
        this.exceptDate = exceptDate;
    }

    public void setInstalledDate(String installedDate) {
        this.installedDate = installedDate;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints all eight fields, with type quoted like the string values.
        return "PhishingEyesExceptApp{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", installedDate='" + installedDate + '\'' +
                ", exceptDate='" + exceptDate + '\'' +
                ", type='" + type + '\'' +
                ", ruleId='" + ruleId + '\'' +
                ", ruleName='" + ruleName + '\'' +
                ", severity='" + severity + '\'' +
                '}';
    }
}
