/*
 * Login payload made of a user device and an int consent flag; with no constructor or setters, the
 * fields stay null and 0 unless filled by reflection.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.UserDevice;

public class LoginRequestData {

    @Expose
    @SerializedName("userDevice")
    private UserDevice user;

    @Expose
    @SerializedName("agreeToShare")
    private int agreeToShare;
}
