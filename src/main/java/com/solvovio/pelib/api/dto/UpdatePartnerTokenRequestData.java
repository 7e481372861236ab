/*
 * Payload holding the UserDevice for a partner token update; setUser has to be called before
 * serialization, or the field stays null.
 */
package com.solvovio.pelib.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvovio.pelib.model.UserDevice;

public class UpdatePartnerTokenRequestData {
    @Expose
    @SerializedName("userDevice")
    private UserDevice user;

    public void setUser(UserDevice user) {
        this.user = user;
    }
}
