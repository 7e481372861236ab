/*
 * Reply whose "masterConfig" object is parsed into a UserLoginResponse and read through getConfig;
 * a reply without that key leaves getConfig returning null.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.UserLoginResponse;

public class SyncConfigResponse {

    @Expose
    @SerializedName("masterConfig")
    private UserLoginResponse config;

    public UserLoginResponse getConfig() {
        return config;
    }

    @Override
    public String toString() {
        return "SyncConfigResponse{" +
                "config=" + config +
                '}';
    }
}
