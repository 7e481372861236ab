/*
 * Gson-mapped pair of an app id and its list of service names, read through getters only; services
 * stays null when the JSON omits the key, and @Expose matters only when Gson excludes unannotated
 * fields.
 */
package com.solvovio.pelib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RcApp {
    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("services")
    @Expose
    private List<String> services = null;

    public String getAppId() {
        return appId;
    }

    public List<String> getServices() {
        return services;
    }

    @Override
    public String toString() {
        return "RcApp{" +
                "appId='" + appId + '\'' +
                ", services=" + services +
                '}';
    }
}
