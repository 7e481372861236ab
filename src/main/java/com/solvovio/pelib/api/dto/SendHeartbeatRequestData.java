/*
 * Heartbeat payload that wraps one UserDevice under "userDevice"; no constructor or setter here
 * assigns it.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.UserDevice;

public class SendHeartbeatRequestData {

    @Expose
    @SerializedName("userDevice")
    private UserDevice user;
}
