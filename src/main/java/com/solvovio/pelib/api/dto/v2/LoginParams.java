/*
 * Login parameters whose fcmToken field is written under the key clientId, not under its own name.
 */
package com.solvovio.pelib.api.dto.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginParams {

    @Expose
    @SerializedName("clientId")
    private String fcmToken;

    @Expose
    @SerializedName("partnerClientId")
    private String partnerClientId;


    @Expose
    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("os")
    private String os;
}
