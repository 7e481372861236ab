/*
 * Gson-filled reply holding one secretId string, read through getSecretId; the value stays null
 * when the reply has no secretId key.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @Expose
    @SerializedName("secretId")
    private String secretId;

    public String getSecretId() {
        return secretId;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "secretId='" + secretId + '\'' +
                '}';
    }
}
